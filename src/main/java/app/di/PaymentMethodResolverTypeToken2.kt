/*
 * Captures PaymentMethodResolver as a runtime generic type for Kodein lookups.
 */
package app.di

import app.ride2.PaymentMethodResolver
import org.kodein.di.TypeReference

class PaymentMethodResolverTypeToken2 : TypeReference<PaymentMethodResolver>() {
}
