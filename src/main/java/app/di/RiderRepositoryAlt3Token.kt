package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Rider repository key that RideAddressResolverProvider resolves userRepository through.
 */
class RiderRepositoryAlt3Token : TypeToken<AppRepository.RiderRepository>()
