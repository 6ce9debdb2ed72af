package app.di

import app.order.data.OrderCreation
import org.kodein.di.TypeReference

/**
 * Captures OrderCreation as a reified type key for container lookups.
 */
internal class OrderCreationToken : TypeReference<OrderCreation>()
