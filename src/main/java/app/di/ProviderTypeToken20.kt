package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Type key for AppRepository.StateHandler lookups.
 */
class ProviderTypeToken20 : TypeToken<AppRepository.StateHandler>()
