package app.di

import app.order.OrderActionExecutor
import di.core.e0_2

/**
 * Type token for [OrderActionExecutor].
 **/
class BindingKeyNg : e0_2<OrderActionExecutor>()
