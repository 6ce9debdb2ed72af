package app.di

import app.usecases.order.ChangePaymentMethodUseCase
import di.core.e0_2

/**
 * Type token used to look up the ChangePaymentMethodUseCase binding.
 */
class ChangePaymentMethodUseCaseTypeToken : e0_2<ChangePaymentMethodUseCase>()
