/*
 * Type key that captures GetNearbyDriversUseCase through the TypeReference supertype argument.
 */
package app.di

import app.geo2.GetNearbyDriversUseCase
import org.kodein.di.TypeReference

internal class TypeKeyGetNearbyDriversUseCase : TypeReference<GetNearbyDriversUseCase>()
