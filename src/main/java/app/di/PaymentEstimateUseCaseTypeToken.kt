package app.di

import app.usecases.order.PaymentEstimateUseCase
import di.core.TypeToken

/**
 * A subclass of TypeToken keeps PaymentEstimateUseCase as its superclass type argument.
 */
public class PaymentEstimateUseCaseTypeToken : TypeToken<PaymentEstimateUseCase>()
