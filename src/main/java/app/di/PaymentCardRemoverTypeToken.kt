package app.di

import app.payment.usecases.PaymentCardRemover
import di.core.TypeToken

/**
 * Token subclass whose superclass type argument is PaymentCardRemover.
 */
class PaymentCardRemoverTypeToken : TypeToken<PaymentCardRemover>()
