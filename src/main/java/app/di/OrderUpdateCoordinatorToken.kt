/*
 * Runtime-retained Kodein type key for OrderUpdateCoordinator bindings and lookups.
 */
package app.di

import org.kodein.di.TypeReference
import orderupdate.OrderUpdateCoordinator

internal class OrderUpdateCoordinatorToken : TypeReference<OrderUpdateCoordinator>()
