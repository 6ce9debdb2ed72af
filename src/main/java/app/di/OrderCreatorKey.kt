package app.di

import di.core.TypeToken
import order.OrderCreator

/**
 * Type key under which the injector resolves the OrderCreator binding.
 */
class OrderCreatorKey : TypeToken<OrderCreator>()
