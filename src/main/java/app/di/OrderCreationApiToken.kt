package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Key for the nested OrderFacade.OrderCreationApi type.
 */
internal class OrderCreationApiToken : TypeToken<OrderFacade.OrderCreationApi>()
