package app.di

import di.core.TypeToken
import order.OrderCreator

/**
 * Token subclass whose superclass type argument is OrderCreator.
 */
class OrderCreatorTypeToken : TypeToken<OrderCreator>()
