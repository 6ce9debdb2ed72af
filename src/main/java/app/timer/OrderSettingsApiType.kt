/*
 * Kodein type token that keeps the generic type OrderSettingsApi for dependency lookup.
 */
package app.timer

import order4.OrderFacade.OrderSettingsApi
import org.kodein.di.TypeReference

class OrderSettingsApiType
    : TypeReference<OrderSettingsApi>()
