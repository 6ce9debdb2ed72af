package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Type key for RiderRepository, used by ProviderDefinition17.
 */
class ProviderTypeToken50 : TypeToken<AppRepository.RiderRepository>()
