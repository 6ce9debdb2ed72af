/*
 * Fourth key for OrderFacade.OrderSettingsApi, with the same captured type.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class TypeKeyOrderSettingsApi4 : TypeReference<OrderFacade.OrderSettingsApi>()
