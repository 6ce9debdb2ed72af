package app.di

import di.core.TypeToken
import order4.OrderFacade.RouteEstimateApi

// Type token for RouteEstimateApi.
class RouteTypeRef : TypeToken<RouteEstimateApi?>()
