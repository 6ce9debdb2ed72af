package app.di

import di.core.TypeToken
import order.request.OrderRequestEntityHolder

/**
 * Captures OrderRequestEntityHolder as a reified type key for container lookups.
 */
internal class OrderRequestEntityHolderToken : TypeToken<OrderRequestEntityHolder>()
