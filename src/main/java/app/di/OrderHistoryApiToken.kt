package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Type key for OrderHistoryApi, used in registry lookups.
 */
class OrderHistoryApiToken : TypeToken<OrderFacade.OrderHistoryApi>()
