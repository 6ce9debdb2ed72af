/*
 * Keeps OrderFacade.OrderSettingsApi's generic type at runtime for Kodein container lookups.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

class OrderSettingsApiTypeRef : TypeReference<OrderFacade.OrderSettingsApi>()
