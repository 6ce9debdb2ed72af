package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Type key for OrderFacade.OrderSettingsApi, with the same type as OrderSettingsApiKey.
 */
class OrderSettingsApiTypeKey : TypeToken<OrderFacade.OrderSettingsApi>()
