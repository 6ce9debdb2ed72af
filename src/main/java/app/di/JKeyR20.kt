package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Type key for OrderFacade.OrderNotificationsApi, held in the generic supertype.
 */
internal class JKeyR20 : TypeToken<OrderFacade.OrderNotificationsApi>()
