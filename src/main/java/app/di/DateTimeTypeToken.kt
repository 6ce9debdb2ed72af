package app.di

import app.usecases.order.PaymentMethodsUseCase
import di.core.e0_2

/**
 * Type token naming PaymentMethodsUseCase as the binding to resolve.
 */
class DateTimeTypeToken : e0_2<PaymentMethodsUseCase>()
