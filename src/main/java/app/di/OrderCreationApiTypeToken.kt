/*
 * Kodein lookup key for OrderFacade.OrderCreationApi, kept by a generic subclass.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

class OrderCreationApiTypeToken : TypeReference<OrderFacade.OrderCreationApi>()
