package app.di

import order.request.OrderRequestEntityHolder
import di.core.TypeToken

/**
 * Second key for OrderRequestEntityHolder, kept separate from OrderRequestEntityHolderKey in the
 * container.
 */
class OrderRequestEntityHolderKeyAlt : TypeToken<OrderRequestEntityHolder>()
