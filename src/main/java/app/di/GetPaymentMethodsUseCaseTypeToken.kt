package app.di

import app.payment.methods.GetPaymentMethodsUseCase
import di.core.TypeToken

/**
 * Captures GetPaymentMethodsUseCase as a container lookup key via a generic subclass.
 */
class GetPaymentMethodsUseCaseTypeToken : TypeToken<GetPaymentMethodsUseCase>()
