/*
 * Captures PaymentReasonGateway so Kodein can key a binding by it.
 */
package app.di

import app.promo.bridge.PaymentReasonGateway
import org.kodein.di.TypeReference

internal class TypeTokenG0 : TypeReference<PaymentReasonGateway>()
