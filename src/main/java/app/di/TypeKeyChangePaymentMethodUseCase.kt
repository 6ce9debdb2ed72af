/*
 * Type key for ChangePaymentMethodUseCase, readable at runtime through the generic supertype.
 */
package app.di

import app.usecases.order.ChangePaymentMethodUseCase
import org.kodein.di.TypeReference

internal class TypeKeyChangePaymentMethodUseCase : TypeReference<ChangePaymentMethodUseCase>()
