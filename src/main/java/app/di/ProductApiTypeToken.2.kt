package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Type key for ProductApi; ProductApiTypeRef declares the same generic type.
 */
class ProductApiTypeToken : TypeToken<OrderFacade.ProductApi>()
