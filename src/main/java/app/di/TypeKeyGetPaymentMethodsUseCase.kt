/*
 * Captures GetPaymentMethodsUseCase as a runtime type for Kodein keys.
 */
package app.di

import app.payment.methods.GetPaymentMethodsUseCase
import org.kodein.di.TypeReference

internal class TypeKeyGetPaymentMethodsUseCase : TypeReference<GetPaymentMethodsUseCase>()
