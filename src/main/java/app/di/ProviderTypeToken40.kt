/*
 * Type token for OrderFacade.OrderActiveApi, the same type as ProviderTypeToken08.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

class ProviderTypeToken40 : TypeReference<OrderFacade.OrderActiveApi>()
