/*
 * Subclassing TypeReference captures ChangePaymentMethodUseCase as a runtime Kodein binding key.
 */
package app.di

import org.kodein.di.TypeReference
import app.usecases.order.ChangePaymentMethodUseCase

internal class ChangePaymentMethodUseCaseTypeToken : TypeReference<ChangePaymentMethodUseCase>()
