package app.di

import di.core.TypeToken
import app.payment.usecases.PaymentMethodNameUpdater

/**
 * Empty subclass keeping PaymentMethodNameUpdater in the signature as a lookup key.
 */
internal class TypeKeyPaymentMethodNameUpdater : TypeToken<PaymentMethodNameUpdater>()
