package app.di

import payment.PaymentHelper
import di.core.TypeToken

/**
 * Type key for PaymentHelper; PaymentHelperKeyAlt names the same type as well.
 */
class PaymentHelperKey : TypeToken<PaymentHelper>()
