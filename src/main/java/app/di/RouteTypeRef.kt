package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade.RouteEstimateApi

// Type token for RouteEstimateApi.
class RouteTypeRef : TypeReference<RouteEstimateApi>()
