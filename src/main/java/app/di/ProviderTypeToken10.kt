/*
 * Type token for OrderFacade.OrderSettingsApi, the same type as ProviderTypeToken15.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

class ProviderTypeToken10 : TypeReference<OrderFacade.OrderSettingsApi>()
