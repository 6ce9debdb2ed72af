package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Key for the nested OrderFacade.RouteEstimateApi type.
 */
internal class RouteEstimateApiToken : TypeToken<OrderFacade.RouteEstimateApi>()
