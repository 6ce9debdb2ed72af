package app.di

import app.payment.methods.PaymentMethodsSessionUseCase
import di.core.TypeToken

/**
 * Token subclass whose superclass type argument is PaymentMethodsSessionUseCase.
 */
class PaymentMethodsSessionUseCaseTypeToken : TypeToken<PaymentMethodsSessionUseCase>()
