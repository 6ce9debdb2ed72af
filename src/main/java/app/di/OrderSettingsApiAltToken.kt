/*
 * Second Kodein type key for the nested OrderFacade.OrderSettingsApi type.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

class OrderSettingsApiAltToken : TypeReference<OrderFacade.OrderSettingsApi>()
