package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Type key for OrderSettingsApi; the Ref and Key variants declare the same type.
 */
class OrderSettingsApiTypeToken : TypeToken<OrderFacade.OrderSettingsApi>()
