/*
 * Type key for PaymentCounterLoader, the type that RpLProvider builds.
 */
package app.di

import app.payment.usecases.PaymentCounterLoader
import org.kodein.di.TypeReference

internal class RpLKeySf : TypeReference<PaymentCounterLoader>()
