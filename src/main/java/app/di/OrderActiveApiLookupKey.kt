/*
 * Fourth OrderActiveApi type key; TT reads only its captured generic argument.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class OrderActiveApiLookupKey : TypeReference<OrderFacade.OrderActiveApi>()
