package app.di

import di.core.TypeToken
import order.request.OrderRequestEntityHolder

/**
 * Same type as OrderRequestEntityHolderTypeToken, as its own separate class.
 */
class OrderRequestEntityHolderTypeTokenTwo : TypeToken<OrderRequestEntityHolder>()
