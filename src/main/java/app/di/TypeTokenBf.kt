/*
 * Carries PaymentMethodSelector, the type ProviderAf builds from three sections.
 */
package app.di

import app.payment.methods.PaymentMethodSelector
import org.kodein.di.TypeReference

class TypeTokenBf : TypeReference<PaymentMethodSelector>()
