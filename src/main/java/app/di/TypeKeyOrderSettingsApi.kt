package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Empty subclass keeping OrderFacade.OrderSettingsApi in the signature as a lookup key.
 */
internal class TypeKeyOrderSettingsApi : TypeToken<OrderFacade.OrderSettingsApi>()
