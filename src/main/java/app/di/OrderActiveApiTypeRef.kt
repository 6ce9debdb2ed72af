/*
 * TypeReference subclass keeping OrderFacade.OrderActiveApi as a Kodein lookup key.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

class OrderActiveApiTypeRef : TypeReference<OrderFacade.OrderActiveApi>()
