package app.di

import order.request.OrderRequestEntityHolder
import di.core.TypeToken

/**
 * Type key for OrderRequestEntityHolder; OrderRequestEntityHolderKeyAlt names the same type as
 * well.
 */
class OrderRequestEntityHolderKey : TypeToken<OrderRequestEntityHolder>()
