package app.di

import app.ride2.PaymentMethodResolver
import di.core.TypeToken

/**
 * Type token that keys the PaymentMethodResolver binding.
 */
class PaymentMethodResolverTypeToken2 : TypeToken<PaymentMethodResolver>() {
}
