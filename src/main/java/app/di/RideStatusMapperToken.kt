package app.di

import app.ride2.RideStatusMapper
import di.core.TypeToken

/**
 * Type key for RideStatusMapper, used in registry lookups.
 */
class RideStatusMapperToken : TypeToken<RideStatusMapper>()
