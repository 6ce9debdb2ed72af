package app.di

import app.order.data.OrderCreation
import di.core.TypeToken

/**
 * Captures OrderCreation as a reified type key for container lookups.
 */
internal class OrderCreationToken : TypeToken<OrderCreation>()
