package app.di

import app.ride2.PaymentMethodResolver
import di.core.TypeToken

/**
 * Captures PaymentMethodResolver as a reified type key for container lookups.
 */
internal class PaymentMethodResolverToken : TypeToken<PaymentMethodResolver>()
