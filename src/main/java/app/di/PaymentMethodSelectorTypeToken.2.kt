package app.di

import app.payment.methods.PaymentMethodSelector
import di.core.TypeToken

/**
 * Key for PaymentMethodSelector in the di.core container.
 */
class PaymentMethodSelectorTypeToken : TypeToken<PaymentMethodSelector>()
