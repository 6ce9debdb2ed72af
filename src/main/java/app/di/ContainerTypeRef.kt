package app.di

import di.core.TypeToken
import order4.OrderFacade.OrderTrafficApi

// Type token for OrderTrafficApi.
class ContainerTypeRef : TypeToken<OrderTrafficApi?>()
