package app.di

import di.core.TypeToken
import order4.OrderUpdateApi

/**
 * Token subclass whose superclass type argument is OrderUpdateApi.
 */
class OrderUpdateApiTypeToken : TypeToken<OrderUpdateApi>()
