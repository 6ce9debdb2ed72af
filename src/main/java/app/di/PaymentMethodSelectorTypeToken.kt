package app.di

import app.payment.methods.PaymentMethodSelector
import di.core.e0_2

/**
 * Fixes PaymentMethodSelector as the generic argument so it stays readable at runtime.
 */
class PaymentMethodSelectorTypeToken : e0_2<PaymentMethodSelector>()
