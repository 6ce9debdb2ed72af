/*
 * Kodein lookup key for OrderFacade.ProductApi, kept by subclassing TypeReference.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

class ProductApiTypeRef : TypeReference<OrderFacade.ProductApi>()
