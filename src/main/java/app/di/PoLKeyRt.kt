/*
 * Type key for OrderFacade.ProductApi, read from the generic supertype.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class PoLKeyRt : TypeReference<OrderFacade.ProductApi>()
