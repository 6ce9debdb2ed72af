package app.di

import di.core.TypeToken
import orderupdate.OrderUpdateCoordinator

/**
 * Same type as OrderUpdateCoordinatorToken, so both look up one binding.
 */
internal class OrderUpdateCoordinatorToken2 : TypeToken<OrderUpdateCoordinator>()
