package app.di

import app.geo2.UpdateLocationUseCase
import di.core.TypeToken

/**
 * Empty subclass keeping UpdateLocationUseCase in the signature as a lookup key.
 */
internal class TypeKeyUpdateLocationUseCase : TypeToken<UpdateLocationUseCase>()
