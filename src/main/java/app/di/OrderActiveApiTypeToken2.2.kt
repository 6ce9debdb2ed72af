package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Type token for the nested OrderFacade.OrderActiveApi type.
 */
class OrderActiveApiTypeToken2 : TypeToken<OrderFacade.OrderActiveApi>() {
}
