package app.di

import app.ride2.PaymentMethodResolver
import di.core.e0_2

/**
 * Fixes PaymentMethodResolver as the generic argument so it stays readable at runtime.
 */
class PaymentMethodResolverTypeToken : e0_2<PaymentMethodResolver>()
