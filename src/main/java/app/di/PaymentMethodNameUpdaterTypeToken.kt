package app.di

import app.payment.usecases.PaymentMethodNameUpdater
import di.core.TypeToken

/**
 * Key for PaymentMethodNameUpdater in the di.core container.
 */
class PaymentMethodNameUpdaterTypeToken : TypeToken<PaymentMethodNameUpdater>()
