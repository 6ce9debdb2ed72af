package app.di

import ride.RideHailingEntryPoint
import di.core.TypeToken

/**
 * Injection key under which RideHailingEntryPoint is bound and looked up.
 */
class RideHailingEntryPointTypeKey : TypeToken<RideHailingEntryPoint>()
