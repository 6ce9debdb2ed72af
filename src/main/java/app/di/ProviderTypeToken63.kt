package app.di

import di.core.TypeToken
import app.payment.usecases.PaymentCardRemover

/**
 * Type key for PaymentCardRemover, built by ProviderDefinition18.
 */
class ProviderTypeToken63 : TypeToken<PaymentCardRemover>()
