/*
 * Kodein type token whose superclass type argument is AppSectionRefresher, readable at runtime.
 */
package app.di

import app.ride2.AppSectionRefresher
import org.kodein.di.TypeReference

class AppSectionRefresherTypeToken : TypeReference<AppSectionRefresher>()
