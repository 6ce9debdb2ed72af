package app.di

import di.core.TypeToken
import order4.OrderUpdateApi

/**
 * Captures OrderUpdateApi as a reified type key for container lookups.
 */
internal class OrderUpdateApiToken : TypeToken<OrderUpdateApi>()
