package app.di

import order.request.OrderRequestEntityHolder
import di.core.e0_2

/**
 * Type token for [OrderRequestEntityHolder].
 **/
class BindingKeyMq : e0_2<OrderRequestEntityHolder>()
