package app.di

import di.core.TypeToken
import payment.PaymentController

/**
 * Type key for the PaymentController binding.
 */
class PaymentControllerToken : TypeToken<PaymentController>()
