package app.di

import payment.methods.ActivePaymentMethods
import di.core.e0_2

/**
 * Fixes ActivePaymentMethods as the generic argument so it stays readable at runtime.
 */
class ActivePaymentMethodsTypeToken : e0_2<ActivePaymentMethods>()
