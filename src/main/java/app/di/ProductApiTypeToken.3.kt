package app.di

import order4.OrderFacade.ProductApi
import org.kodein.type.TypeReference

/**
 * Kodein type token for [ProductApi].
 */
public class ProductApiTypeToken : TypeReference<ProductApi>()
