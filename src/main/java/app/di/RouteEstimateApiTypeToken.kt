package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Captures the nested route estimate facade type as a container lookup key.
 */
class RouteEstimateApiTypeToken : TypeToken<OrderFacade.RouteEstimateApi>()
