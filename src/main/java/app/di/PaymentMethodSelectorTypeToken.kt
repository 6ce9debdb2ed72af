/*
 * Captures PaymentMethodSelector as a runtime-readable generic type for Kodein lookups.
 */
package app.di

import app.payment.methods.PaymentMethodSelector
import org.kodein.di.TypeReference

class PaymentMethodSelectorTypeToken : TypeReference<PaymentMethodSelector>()
