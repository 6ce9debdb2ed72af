package app.di

import app.payment3.PaymentSubmitter
import di.core.e0_2

/**
 * Type token for looking up PaymentSubmitter.
 */
class PaymentSubmitterTypeToken : e0_2<PaymentSubmitter>()
