/*
 * Kodein type key for OrderFacade.OrderCreationApi; it supplies OrderScreenLoader's third
 * argument.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class OrderCreationApiToken : TypeReference<OrderFacade.OrderCreationApi>()
