/*
 * Captures OrderPaymentUseCase so Kodein can key a binding by it.
 */
package app.di

import app.order.OrderPaymentUseCase
import org.kodein.di.TypeReference

internal class TypeTokenF0 : TypeReference<OrderPaymentUseCase>()
