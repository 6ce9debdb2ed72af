/*
 * Captures OrderFacade.OrderHistoryApi as a Kodein type key via TypeReference subclassing.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

class OrderHistoryApiTypeToken : TypeReference<OrderFacade.OrderHistoryApi>()
