package app.di

import order.request.OrderRequestEntityHolder
import di.core.e0_2

/**
 * Type token used to look up the OrderRequestEntityHolder binding.
 */
class OrderRequestEntityHolderTypeToken : e0_2<OrderRequestEntityHolder>()
