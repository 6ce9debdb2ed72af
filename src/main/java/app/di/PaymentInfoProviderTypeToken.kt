package app.di

import app.googlepay.payment.PaymentInfoProvider
import di.core.TypeToken

/**
 * Captures PaymentInfoProvider as a container lookup key via a generic subclass.
 */
class PaymentInfoProviderTypeToken : TypeToken<PaymentInfoProvider>()
