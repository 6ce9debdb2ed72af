package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Names the same type as OrderSettingsApiTypeToken and OrderSettingsApiTypeRef.
 */
class OrderSettingsApiTypeKey : TypeToken<OrderFacade.OrderSettingsApi>()
