/*
 * Fourth key for OrderFacade.OrderActiveApi, with the same captured type as the others.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class TypeKeyOrderActiveApi4 : TypeReference<OrderFacade.OrderActiveApi>()
