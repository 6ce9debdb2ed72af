package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Type key for RiderRepository; several other tokens name the same type.
 */
class ProviderTypeToken05 : TypeToken<AppRepository.RiderRepository>()
