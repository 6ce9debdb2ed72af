package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * A separate class from TypeKeyOrderSettingsApi, with the same OrderSettingsApi type argument.
 */
internal class TypeKeyOrderSettingsApi2 : TypeToken<OrderFacade.OrderSettingsApi>()
