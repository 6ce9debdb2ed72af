/*
 * Captures PaymentMethodsSessionUseCase as a Kodein lookup key via generic subclassing.
 */
package app.di

import app.payment.methods.PaymentMethodsSessionUseCase
import org.kodein.di.TypeReference

class PaymentMethodsSessionUseCaseTypeToken : TypeReference<PaymentMethodsSessionUseCase>()
