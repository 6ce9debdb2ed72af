package app.di

import app.payment.methods.PaymentMethodsSessionUseCase
import di.core.e0_2

/**
 * Type token for looking up PaymentMethodsSessionUseCase.
 */
class PaymentMethodsSessionUseCaseTypeToken : e0_2<PaymentMethodsSessionUseCase>()
