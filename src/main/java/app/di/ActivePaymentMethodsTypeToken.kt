/*
 * Captures ActivePaymentMethods as a runtime-readable generic type for Kodein lookups.
 */
package app.di

import payment.methods.ActivePaymentMethods
import org.kodein.di.TypeReference

class ActivePaymentMethodsTypeToken : TypeReference<ActivePaymentMethods>()
