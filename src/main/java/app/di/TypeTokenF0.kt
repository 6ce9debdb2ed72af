package app.di

import app.order.OrderPaymentUseCase
import di.core.TypeToken

/**
 * Type key for OrderPaymentUseCase, captured through the generic supertype argument.
 */
internal class TypeTokenF0 : TypeToken<OrderPaymentUseCase>()
