package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Key for the nested OrderFacade.OrderActiveApi type.
 */
internal class OrderActiveApiToken : TypeToken<OrderFacade.OrderActiveApi>()
