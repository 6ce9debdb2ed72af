/*
 * Captures OrderFacade.RouteEstimateApi as a Kodein lookup key via generic subclassing.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

class RouteEstimateApiTypeToken : TypeReference<OrderFacade.RouteEstimateApi>()
