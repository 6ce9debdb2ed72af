/*
 * Subclassing TypeReference keeps the PaymentCounterLoader type as a container lookup key.
 */
package app.di

import app.payment.usecases.PaymentCounterLoader
import org.kodein.di.TypeReference

class PaymentCounterLoaderTypeToken : TypeReference<PaymentCounterLoader>()
