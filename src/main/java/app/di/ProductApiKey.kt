package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Key class whose type argument is OrderFacade.ProductApi, the looked-up type.
 */
internal class ProductApiKey : TypeToken<OrderFacade.ProductApi>()
