/*
 * Kodein type key for the nested OrderFacade.OrderHistoryApi type.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

class OrderHistoryApiToken : TypeReference<OrderFacade.OrderHistoryApi>()
