package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Names the same RiderRepository type as RiderRepositoryTypeToken.
 */
class RiderRepositoryTypeRef : TypeToken<AppRepository.RiderRepository>()
