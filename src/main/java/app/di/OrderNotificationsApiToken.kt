package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Type key for OrderNotificationsApi, used in registry lookups.
 */
class OrderNotificationsApiToken : TypeToken<OrderFacade.OrderNotificationsApi>()
