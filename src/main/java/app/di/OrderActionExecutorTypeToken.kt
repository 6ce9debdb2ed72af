package app.di

import app.order.OrderActionExecutor
import di.core.TypeToken

/**
 * A subclass of TypeToken keeps OrderActionExecutor as its superclass type argument.
 */
public class OrderActionExecutorTypeToken : TypeToken<OrderActionExecutor>()
