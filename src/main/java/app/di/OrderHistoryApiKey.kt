package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Key class whose type argument is OrderFacade.OrderHistoryApi, the looked-up type.
 */
internal class OrderHistoryApiKey : TypeToken<OrderFacade.OrderHistoryApi>()
