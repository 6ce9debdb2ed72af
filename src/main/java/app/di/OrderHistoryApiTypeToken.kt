package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Captures the nested order history facade type as a container lookup key.
 */
class OrderHistoryApiTypeToken : TypeToken<OrderFacade.OrderHistoryApi>()
