package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Keeps the nested OrderActiveApi type after erasure for lookup.
 */
class OrderActiveApiTypeToken : TypeToken<OrderFacade.OrderActiveApi>()
