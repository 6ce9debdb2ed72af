package app.di

import app.usecases.order.PaymentEstimateUseCase
import di.core.TypeToken

/**
 * Token subclass whose superclass type argument is PaymentEstimateUseCase.
 */
class PaymentEstimateUseCaseTypeToken : TypeToken<PaymentEstimateUseCase>()
