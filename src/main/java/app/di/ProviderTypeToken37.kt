package app.di

import app.payment.methods.PaymentMethodSelector
import di.core.TypeToken

/**
 * Type key for resolving PaymentMethodSelector from the container.
 */
class ProviderTypeToken37 : TypeToken<PaymentMethodSelector>()
