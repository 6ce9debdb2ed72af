package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Type key for the nested OrderFacade.OrderSettingsApi, with the same type as
 * OrderSettingsApiTypeKey.
 */
class OrderSettingsApiKey : TypeToken<OrderFacade.OrderSettingsApi>()
