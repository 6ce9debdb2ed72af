package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade.OrderActiveApi

// Type token for OrderActiveApi.
class ResponseTypeRef : TypeReference<OrderActiveApi>()
