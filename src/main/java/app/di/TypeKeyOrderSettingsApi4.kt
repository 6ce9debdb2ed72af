package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * A fourth distinct class with the OrderFacade.OrderSettingsApi type argument.
 */
internal class TypeKeyOrderSettingsApi4 : TypeToken<OrderFacade.OrderSettingsApi>()
