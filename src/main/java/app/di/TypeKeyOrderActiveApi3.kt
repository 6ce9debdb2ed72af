/*
 * Third key for OrderFacade.OrderActiveApi; it differs from the others only in class name.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class TypeKeyOrderActiveApi3 : TypeReference<OrderFacade.OrderActiveApi>()
