package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Type key for PaymentRepository; ProviderDefinition18 resolves through this one.
 */
class ProviderTypeToken35 : TypeToken<AppRepository.PaymentRepository>()
