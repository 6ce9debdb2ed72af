package app.di

import app.payment.methods.PaymentMethodsSessionUseCase
import di.core.TypeToken

/**
 * Type key passed as the seventeenth main activity view model argument.
 */
class PaymentMethodsSessionUseCaseToken : TypeToken<PaymentMethodsSessionUseCase>()
