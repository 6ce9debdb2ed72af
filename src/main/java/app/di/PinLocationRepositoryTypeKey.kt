package app.di

import pin.PinLocationRepository
import di.core.TypeToken

/**
 * Injection key under which PinLocationRepository is bound and looked up.
 */
class PinLocationRepositoryTypeKey : TypeToken<PinLocationRepository>()
