package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Another OrderActiveApi key, distinct from OrderActiveApiKey and OrderActiveApiInstanceKey.
 */
internal class OrderActiveApiLookupKey : TypeToken<OrderFacade.OrderActiveApi>()
