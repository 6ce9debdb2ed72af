package app.di

import app.order.OrderActionExecutor
import org.kodein.di.TypeReference

/**
 * Type token for [OrderActionExecutor].
 **/
class BindingKeyNg : TypeReference<OrderActionExecutor>()
