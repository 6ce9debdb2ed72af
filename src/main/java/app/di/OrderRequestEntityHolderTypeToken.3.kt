package app.di

import di.core.TypeToken
import order.request.OrderRequestEntityHolder

/**
 * Records OrderRequestEntityHolder in the superclass. The Two variant declares the same type.
 */
class OrderRequestEntityHolderTypeToken : TypeToken<OrderRequestEntityHolder>()
