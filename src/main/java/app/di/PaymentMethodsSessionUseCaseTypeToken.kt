package app.di

import app.payment.methods.PaymentMethodsSessionUseCase
import di.core.TypeToken

/**
 * Captures PaymentMethodsSessionUseCase as a container lookup key via a subclass.
 */
class PaymentMethodsSessionUseCaseTypeToken : TypeToken<PaymentMethodsSessionUseCase>()
