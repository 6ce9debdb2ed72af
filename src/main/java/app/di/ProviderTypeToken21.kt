package app.di

import app.googlepay.payment.GooglePayPaymentRepository
import di.core.TypeToken

/**
 * Type key for GooglePayPaymentRepository, built by ProviderDefinition16.
 */
class ProviderTypeToken21 : TypeToken<GooglePayPaymentRepository>()
