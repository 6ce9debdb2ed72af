package app.di

import app.orderitems.ProductOrderItemsProvider
import org.kodein.di.TypeReference

/**
 * Kodein type token for [ProductOrderItemsProvider].
 */
public class ProductOrderItemsProviderTypeToken : TypeReference<ProductOrderItemsProvider>()
