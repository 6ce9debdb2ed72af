/*
 * Kodein type key for the nested OrderFacade.RouteEstimateApi type.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class RouteEstimateApiToken : TypeReference<OrderFacade.RouteEstimateApi>()
