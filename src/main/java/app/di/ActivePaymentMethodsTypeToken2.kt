/*
 * Captures ActivePaymentMethods as a runtime generic type for Kodein lookups.
 */
package app.di

import org.kodein.di.TypeReference
import payment.methods.ActivePaymentMethods

class ActivePaymentMethodsTypeToken2 : TypeReference<ActivePaymentMethods>() {
}
