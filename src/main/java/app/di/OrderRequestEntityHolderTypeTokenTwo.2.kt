package app.di

import order.request.OrderRequestEntityHolder
import di.core.e0_2

/**
 * A separate token class for the same OrderRequestEntityHolder type.
 */
class OrderRequestEntityHolderTypeTokenTwo : e0_2<OrderRequestEntityHolder>()
