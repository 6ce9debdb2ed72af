package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade.OrderHistoryApi

// Type token for OrderHistoryApi.
class UpdateTypeRef : TypeReference<OrderHistoryApi>()
