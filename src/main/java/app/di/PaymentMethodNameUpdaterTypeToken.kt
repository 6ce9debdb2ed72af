package app.di

import app.payment.usecases.PaymentMethodNameUpdater
import org.kodein.di.TypeReference

/**
 * Kodein type key for PaymentMethodNameUpdater, made by subclassing TypeReference.
 */
class PaymentMethodNameUpdaterTypeToken : TypeReference<PaymentMethodNameUpdater>()
