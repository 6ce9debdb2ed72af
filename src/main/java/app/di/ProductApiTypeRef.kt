package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Names the same ProductApi type as ProductApiTypeToken.
 */
class ProductApiTypeRef : TypeToken<OrderFacade.ProductApi>()
