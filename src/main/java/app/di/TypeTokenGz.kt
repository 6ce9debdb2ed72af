/*
 * Captures nested OrderFacade.OrderSettingsApi as a Kodein type token for lookup.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

class TypeTokenGz : TypeReference<OrderFacade.OrderSettingsApi>()
