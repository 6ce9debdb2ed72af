/*
 * Captures RiderAccountDeleter, the type that ProviderBindingFg builds.
 */
package app.di

import app.ride2.RiderAccountDeleter
import org.kodein.di.TypeReference

internal class TypeTokenEg : TypeReference<RiderAccountDeleter>()
