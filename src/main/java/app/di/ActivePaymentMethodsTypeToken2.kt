package app.di

import di.core.TypeToken
import payment.methods.ActivePaymentMethods

/**
 * Type token that keys the ActivePaymentMethods binding.
 */
class ActivePaymentMethodsTypeToken2 : TypeToken<ActivePaymentMethods>() {
}
