/*
 * Captures TimeProviderHolder as a runtime type for Kodein keys.
 */
package app.di

import app.ride2.TimeProviderHolder
import org.kodein.di.TypeReference

internal class TypeKeyTimeProviderHolder : TypeReference<TimeProviderHolder>()
