package app.di

import app.payment3.PaymentSubmitter
import di.core.TypeToken

/**
 * The subclass records PaymentSubmitter in its generic superclass signature.
 */
class PaymentSubmitterTypeToken : TypeToken<PaymentSubmitter>()
