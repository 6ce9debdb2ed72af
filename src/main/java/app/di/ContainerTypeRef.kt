package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade.OrderTrafficApi

// Type token for OrderTrafficApi.
class ContainerTypeRef : TypeReference<OrderTrafficApi>()
