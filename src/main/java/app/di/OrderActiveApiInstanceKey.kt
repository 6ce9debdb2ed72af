package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Another OrderActiveApi key, a separate class from OrderActiveApiKey.
 */
internal class OrderActiveApiInstanceKey : TypeToken<OrderFacade.OrderActiveApi>()
