package app.di

import order4.OrderFacade
import di.core.e0_2

/**
 * Key type token for the nested OrderFacade.ProductApi binding in this module.
 */
internal class ProductApiTypeToken : e0_2<OrderFacade.ProductApi>()
