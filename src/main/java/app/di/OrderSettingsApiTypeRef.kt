package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Names the same type as OrderSettingsApiTypeToken and OrderSettingsApiTypeKey.
 */
class OrderSettingsApiTypeRef : TypeToken<OrderFacade.OrderSettingsApi>()
