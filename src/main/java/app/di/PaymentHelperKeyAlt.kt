package app.di

import payment.PaymentHelper
import di.core.TypeToken

/**
 * Second key for PaymentHelper, kept separate from PaymentHelperKey in the container.
 */
class PaymentHelperKeyAlt : TypeToken<PaymentHelper>()
