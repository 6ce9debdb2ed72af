/*
 * Names OrderFacade.OrderActiveApi, which ProviderDefinition20 looks up; ProviderTypeToken40 names
 * the same type.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

class ProviderTypeToken08 : TypeReference<OrderFacade.OrderActiveApi>()
