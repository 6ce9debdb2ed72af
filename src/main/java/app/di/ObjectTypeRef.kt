package app.di

import di.core.TypeToken
import order4.OrderFacade.OrderActiveApi

// Type token for OrderActiveApi.
class ObjectTypeRef : TypeToken<OrderActiveApi?>()
