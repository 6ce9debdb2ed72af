/*
 * Second Kodein type key, naming the same OrderUpdateCoordinator type as
 * OrderUpdateCoordinatorToken.
 */
package app.di

import org.kodein.di.TypeReference
import orderupdate.OrderUpdateCoordinator

internal class OrderUpdateCoordinatorToken2 : TypeReference<OrderUpdateCoordinator>()
