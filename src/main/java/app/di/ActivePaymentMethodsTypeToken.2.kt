package app.di

import payment.methods.ActivePaymentMethods
import di.core.e0_2

/**
 * Type token used to look up the ActivePaymentMethods binding.
 */
class ActivePaymentMethodsTypeToken : e0_2<ActivePaymentMethods>()
