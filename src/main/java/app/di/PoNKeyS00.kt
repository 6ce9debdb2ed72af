package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Type key for OrderFacade.OrderSettingsApi, held in the generic supertype.
 */
internal class PoNKeyS00 : TypeToken<OrderFacade.OrderSettingsApi>()
