/*
 * Kodein type key for OrderFacade.OrderActiveApi; it supplies OrderCleaner's first argument.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class OrderActiveApiToken : TypeReference<OrderFacade.OrderActiveApi>()
