package app.di

import app.payment.usecases.PaymentCounterLoader
import di.core.e0_2

/**
 * Type token used to look up the PaymentCounterLoader binding.
 */
class PaymentCounterLoaderTypeToken : e0_2<PaymentCounterLoader>()
