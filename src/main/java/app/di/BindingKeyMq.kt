package app.di

import order.request.OrderRequestEntityHolder
import org.kodein.di.TypeReference

/**
 * Type token for [OrderRequestEntityHolder].
 **/
class BindingKeyMq : TypeReference<OrderRequestEntityHolder>()
