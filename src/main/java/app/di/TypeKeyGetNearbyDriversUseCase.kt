package app.di

import app.geo2.GetNearbyDriversUseCase
import di.core.TypeToken

/**
 * Empty subclass keeping GetNearbyDriversUseCase in the signature as a lookup key.
 */
internal class TypeKeyGetNearbyDriversUseCase : TypeToken<GetNearbyDriversUseCase>()
