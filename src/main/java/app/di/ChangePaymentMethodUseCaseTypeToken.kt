package app.di

import di.core.e0_2
import app.usecases.order.ChangePaymentMethodUseCase

/**
 * Key type token for the ChangePaymentMethodUseCase binding in this module.
 */
internal class ChangePaymentMethodUseCaseTypeToken : e0_2<ChangePaymentMethodUseCase>()
