package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade.ProductApi

// Type token for ProductApi.
class QueryTypeRef : TypeReference<ProductApi>()
