package app.di

import app.googlepay.payment.PaymentInfoProvider
import di.core.TypeToken

/**
 * Empty subclass keeping PaymentInfoProvider in the signature as a lookup key.
 */
internal class TypeKeyPaymentInfoProvider : TypeToken<PaymentInfoProvider>()
