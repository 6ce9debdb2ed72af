package app.di

import di.core.TypeToken
import order4.OrderFacade

class TypeTokenGs : TypeToken<OrderFacade.RouteEstimateApi>()
