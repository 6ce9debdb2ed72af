package app.di

import di.core.TypeToken
import order4.OrderFacade.OrderHistoryApi

// Type token for OrderHistoryApi.
class UpdateTypeRef : TypeToken<OrderHistoryApi?>()
