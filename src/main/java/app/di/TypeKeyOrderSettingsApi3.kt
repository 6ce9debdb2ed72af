/*
 * Third key for OrderFacade.OrderSettingsApi, differing from the others only by class name.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class TypeKeyOrderSettingsApi3 : TypeReference<OrderFacade.OrderSettingsApi>()
