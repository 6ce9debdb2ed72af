/*
 * Names OrderFacade.DriverLocationApi, the first argument that ProviderDefinition15 resolves
 * through this token.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

class ProviderTypeToken49 : TypeReference<OrderFacade.DriverLocationApi>()
