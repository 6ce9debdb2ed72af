package app.di

import app.order.OrderActionExecutor
import di.core.TypeToken

/**
 * Key for OrderActionExecutor in the di.core container.
 */
class OrderActionExecutorTypeToken : TypeToken<OrderActionExecutor>()
