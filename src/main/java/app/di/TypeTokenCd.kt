package app.di

import app.usecases.order.PaymentMethodsUseCase
import di.core.e0_2

/**
 * The subclass fixes PaymentMethodsUseCase as its superclass type argument.
 */
class TypeTokenCd : e0_2<PaymentMethodsUseCase>()
