/*
 * Type key for OrderSettingsApi; RemoteConfigAccessorProvider resolves its only argument through
 * it.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class OrderSettingsApiKey : TypeReference<OrderFacade.OrderSettingsApi>()
