package app.di

import di.core.TypeToken
import orderupdate.OrderUpdateCoordinator

/**
 * Captures OrderUpdateCoordinator as a reified type key for container lookups.
 */
internal class OrderUpdateCoordinatorToken : TypeToken<OrderUpdateCoordinator>()
