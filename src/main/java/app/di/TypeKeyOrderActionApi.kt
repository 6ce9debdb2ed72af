/*
 * Records the nested OrderFacade.OrderActionApi for Kodein type-token lookups.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class TypeKeyOrderActionApi : TypeReference<OrderFacade.OrderActionApi>()
