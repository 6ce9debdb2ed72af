package app.di

import app.order.OrderPaymentUseCase
import di.core.TypeToken

/**
 * Type key for OrderPaymentUseCase. RateDriverViewModelBinding passes it as the fifth argument.
 */
class OrderPaymentUseCaseKey : TypeToken<OrderPaymentUseCase>()
