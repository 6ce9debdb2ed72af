/*
 * Kodein type token whose superclass type argument is AppFlagProvider, readable at runtime.
 */
package app.di

import app.ride2.AppFlagProvider
import org.kodein.di.TypeReference

class AppFlagProviderTypeToken : TypeReference<AppFlagProvider>()
