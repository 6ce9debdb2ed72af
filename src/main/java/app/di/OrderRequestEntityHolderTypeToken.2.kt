package app.di

import order.request.OrderRequestEntityHolder
import di.core.e0_2

/**
 * Type token for looking up OrderRequestEntityHolder.
 */
class OrderRequestEntityHolderTypeToken : e0_2<OrderRequestEntityHolder>()
