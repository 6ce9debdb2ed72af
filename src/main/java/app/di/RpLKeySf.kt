package app.di

import app.payment.usecases.PaymentCounterLoader
import di.core.TypeToken

/**
 * Type key for PaymentCounterLoader, the type that RpLProvider builds.
 */
internal class RpLKeySf : TypeToken<PaymentCounterLoader>()
