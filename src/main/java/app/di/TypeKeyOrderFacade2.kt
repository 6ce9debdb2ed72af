/*
 * Second key for OrderFacade, with the same captured type as TypeKeyOrderFacade.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class TypeKeyOrderFacade2 : TypeReference<OrderFacade>()
