package app.di

import di.core.TypeToken
import order4.OrderFacade.ProductApi

// Type token for ProductApi.
class RequestTypeRef : TypeToken<ProductApi?>()
