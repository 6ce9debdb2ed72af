/*
 * Captures PaymentMethodsUseCase so Kodein can key a binding by it.
 */
package app.di

import app.usecases.order.PaymentMethodsUseCase
import org.kodein.di.TypeReference

internal class TypeTokenEd : TypeReference<PaymentMethodsUseCase>()
