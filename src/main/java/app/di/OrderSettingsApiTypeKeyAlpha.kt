/*
 * Captures the OrderFacade.OrderSettingsApi type as a Kodein generic type reference.
 */
package app.di

import order4.OrderFacade
import org.kodein.di.TypeReference

class OrderSettingsApiTypeKeyAlpha : TypeReference<OrderFacade.OrderSettingsApi>()
