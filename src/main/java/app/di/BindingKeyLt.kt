package app.di

import order.request.OrderRequestEntityHolder
import di.core.e0_2

/**
 * Type token for [OrderRequestEntityHolder].
 **/
class BindingKeyLt : e0_2<OrderRequestEntityHolder>()
