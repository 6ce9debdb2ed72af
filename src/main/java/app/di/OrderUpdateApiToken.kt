/*
 * Kodein type key for OrderUpdateApi; it supplies OrderUpdateCoordinator's first argument.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderUpdateApi

internal class OrderUpdateApiToken : TypeReference<OrderUpdateApi>()
