/*
 * Captures PaymentMethodNameUpdater as a runtime type for Kodein lookups.
 */
package app.di

import org.kodein.di.TypeReference
import app.payment.usecases.PaymentMethodNameUpdater

internal class TypeKeyPaymentMethodNameUpdater : TypeReference<PaymentMethodNameUpdater>()
