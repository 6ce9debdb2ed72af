package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * One of four classes here that all name the OrderActiveApi facade type.
 */
class OrderActiveApiTypeToken : TypeToken<OrderFacade.OrderActiveApi>()
