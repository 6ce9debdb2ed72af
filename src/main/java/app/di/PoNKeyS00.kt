/*
 * Type key for OrderFacade.OrderSettingsApi, read from the generic supertype.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class PoNKeyS00 : TypeReference<OrderFacade.OrderSettingsApi>()
