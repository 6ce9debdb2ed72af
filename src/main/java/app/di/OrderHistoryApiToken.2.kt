package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Key for the nested OrderFacade.OrderHistoryApi type.
 */
internal class OrderHistoryApiToken : TypeToken<OrderFacade.OrderHistoryApi>()
