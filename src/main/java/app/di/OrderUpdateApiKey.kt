package app.di

import di.core.TypeToken
import order4.OrderUpdateApi

/**
 * Type key under which the injector stores and looks up the OrderUpdateApi binding.
 */
class OrderUpdateApiKey : TypeToken<OrderUpdateApi>()
