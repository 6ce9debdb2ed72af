/*
 * Kodein type key for the nested OrderFacade.OrderActiveApi, captured by subclassing.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

class OrderActiveApiTypeKey : TypeReference<OrderFacade.OrderActiveApi>()
