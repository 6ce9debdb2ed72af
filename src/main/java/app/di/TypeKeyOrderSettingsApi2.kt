/*
 * Second key for OrderFacade.OrderSettingsApi, the same type as TypeKeyOrderSettingsApi.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class TypeKeyOrderSettingsApi2 : TypeReference<OrderFacade.OrderSettingsApi>()
