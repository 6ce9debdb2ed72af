/*
 * Captures the nested OrderFacade.ProductApi type as a reified Kodein key through subclassing.
 */
package app.di

import order4.OrderFacade
import org.kodein.di.TypeReference

internal class ProductApiTypeToken : TypeReference<OrderFacade.ProductApi>()
