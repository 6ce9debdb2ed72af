package app.di

import order.request.OrderRequestEntityHolder
import di.core.TypeToken

/**
 * Second OrderRequestEntityHolder key, distinct from the Alpha key.
 */
class OrderRequestEntityHolderTypeKeyBeta : TypeToken<OrderRequestEntityHolder>()
