/*
 * Captures the nested OrderFacade.OrderSettingsApi type as a Kodein lookup token.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

class KeyH00 : TypeReference<OrderFacade.OrderSettingsApi>()
