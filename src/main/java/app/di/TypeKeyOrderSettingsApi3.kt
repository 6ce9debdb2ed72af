package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * A third distinct class with the OrderFacade.OrderSettingsApi type argument.
 */
internal class TypeKeyOrderSettingsApi3 : TypeToken<OrderFacade.OrderSettingsApi>()
