/*
 * Type token that MainActivityViewModelFactory uses to look up PaymentMethodsSessionUseCase.
 */
package app.di

import app.payment.methods.PaymentMethodsSessionUseCase
import org.kodein.di.TypeReference

class PaymentMethodsSessionUseCaseToken : TypeReference<PaymentMethodsSessionUseCase>()
