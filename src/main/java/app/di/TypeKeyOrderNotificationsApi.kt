package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Empty subclass keeping OrderFacade.OrderNotificationsApi in the signature as a lookup key.
 */
internal class TypeKeyOrderNotificationsApi : TypeToken<OrderFacade.OrderNotificationsApi>()
