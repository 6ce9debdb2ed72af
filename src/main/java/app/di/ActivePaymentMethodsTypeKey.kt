/*
 * Captures the ActivePaymentMethods type as a Kodein generic type reference.
 */
package app.di

import payment.methods.ActivePaymentMethods
import org.kodein.di.TypeReference

class ActivePaymentMethodsTypeKey : TypeReference<ActivePaymentMethods>()
