/*
 * Captures OrderFacade.OrderActiveApi; the numbered variants capture this same type.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class TypeKeyOrderActiveApi : TypeReference<OrderFacade.OrderActiveApi>()
