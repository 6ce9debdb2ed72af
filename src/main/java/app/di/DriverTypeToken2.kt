/*
 * Type token naming SuperappProductsLoader, for resolution through instance(token).
 */
package app.di

import app.ride2.SuperappProductsLoader
import org.kodein.di.TypeReference

class DriverTypeToken2 : TypeReference<SuperappProductsLoader>()
