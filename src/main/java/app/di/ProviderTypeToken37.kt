/*
 * Captures PaymentMethodSelector as a runtime type token for Kodein.
 */
package app.di

import app.payment.methods.PaymentMethodSelector
import org.kodein.di.TypeReference

class ProviderTypeToken37 : TypeReference<PaymentMethodSelector>()
