package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Captures the nested order creation facade type as a container lookup key.
 */
class OrderCreationApiTypeToken : TypeToken<OrderFacade.OrderCreationApi>()
