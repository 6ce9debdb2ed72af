package app.di

import app.order.OrderActionExecutor
import di.core.e0_2

/**
 * The subclass fixes OrderActionExecutor as its superclass type argument.
 */
class TypeTokenAq : e0_2<OrderActionExecutor>()
