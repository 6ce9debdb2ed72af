package app.di

import ride.RideStatusProvider
import di.core.TypeToken

/**
 * Injection key under which RideStatusProvider is bound and looked up.
 */
class RideStatusProviderTypeKey : TypeToken<RideStatusProvider>()
