/*
 * Kodein type key for OrderFacade.OrderSettingsApi; RemoteConfigGatewayProvider resolves through
 * it.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class OrderSettingsApiToken2 : TypeReference<OrderFacade.OrderSettingsApi>()
