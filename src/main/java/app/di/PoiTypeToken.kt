/*
 * Type token for OrderFacade.OrderSettingsApi, which MapViewModelProvider passes explicitly.
 */
package app.di

import order4.OrderFacade
import org.kodein.di.TypeReference

class PoiTypeToken : TypeReference<OrderFacade.OrderSettingsApi>()
