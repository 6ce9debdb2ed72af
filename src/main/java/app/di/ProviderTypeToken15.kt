/*
 * Type token for OrderFacade.OrderSettingsApi, the same type as ProviderTypeToken10.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

class ProviderTypeToken15 : TypeReference<OrderFacade.OrderSettingsApi>()
