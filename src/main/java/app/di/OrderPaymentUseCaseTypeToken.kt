package app.di

import app.order.OrderPaymentUseCase
import di.core.TypeToken

/**
 * A subclass of TypeToken keeps OrderPaymentUseCase as its superclass type argument.
 */
public class OrderPaymentUseCaseTypeToken : TypeToken<OrderPaymentUseCase>()
