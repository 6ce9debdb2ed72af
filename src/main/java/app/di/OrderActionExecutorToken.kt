package app.di

import app.order.OrderActionExecutor
import di.core.TypeToken

/**
 * Type key for the OrderActionExecutor binding.
 */
class OrderActionExecutorToken : TypeToken<OrderActionExecutor>()
