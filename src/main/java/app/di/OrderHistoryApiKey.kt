/*
 * Kodein type key capturing the nested OrderFacade.OrderHistoryApi type for TT-based lookups.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class OrderHistoryApiKey : TypeReference<OrderFacade.OrderHistoryApi>()
