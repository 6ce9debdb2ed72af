/*
 * Captures UpdateLocationUseCase as a runtime type for Kodein lookups.
 */
package app.di

import app.geo2.UpdateLocationUseCase
import org.kodein.di.TypeReference

internal class TypeKeyUpdateLocationUseCase : TypeReference<UpdateLocationUseCase>()
