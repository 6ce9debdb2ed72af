package app.di

import app.payment3.PaymentSubmitter
import di.core.TypeToken

/**
 * Empty subclass keeping PaymentSubmitter in the signature as a lookup key.
 */
internal class TypeKeyPaymentSubmitter : TypeToken<PaymentSubmitter>()
