/*
 * Captures PaymentStateStore so Kodein can key a binding by it.
 */
package app.di

import app.payment.model.PaymentStateStore
import org.kodein.di.TypeReference

internal class TypeTokenFr : TypeReference<PaymentStateStore>()
