/*
 * Captures OrderFacade.OrderSettingsApi; numbered variants two to four capture it too.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class TypeKeyOrderSettingsApi : TypeReference<OrderFacade.OrderSettingsApi>()
