package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Type token for the nested OrderFacade.OrderHistoryApi type.
 */
class OrderHistoryApiTypeToken : TypeToken<OrderFacade.OrderHistoryApi>() {
}
