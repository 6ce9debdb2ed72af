package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Type key for RiderRepository, used by ProvidePreferenceFetcher to resolve its repository.
 */
class RiderRepositoryTypeToken : TypeToken<AppRepository.RiderRepository>()
