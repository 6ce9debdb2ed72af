/*
 * Second key that describes OrderFacade.OrderActiveApi, the same type as TypeKeyOrderActiveApi.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class TypeKeyOrderActiveApi2 : TypeReference<OrderFacade.OrderActiveApi>()
