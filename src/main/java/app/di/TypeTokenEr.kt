/*
 * Captures PaymentStateHolder so it can be wrapped by TT.
 */
package app.di

import app.payment.model.PaymentStateHolder
import org.kodein.di.TypeReference

internal class TypeTokenEr : TypeReference<PaymentStateHolder>()
