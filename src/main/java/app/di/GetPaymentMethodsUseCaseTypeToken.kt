/*
 * Captures GetPaymentMethodsUseCase as a Kodein lookup key through generic subclassing.
 */
package app.di

import app.payment.methods.GetPaymentMethodsUseCase
import org.kodein.di.TypeReference

class GetPaymentMethodsUseCaseTypeToken : TypeReference<GetPaymentMethodsUseCase>()
