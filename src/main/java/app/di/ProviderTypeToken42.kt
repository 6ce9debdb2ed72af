package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Type key for RiderRepository, one of several tokens for it.
 */
class ProviderTypeToken42 : TypeToken<AppRepository.RiderRepository>()
