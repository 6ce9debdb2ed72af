package app.di

import order.request.OrderRequestEntityHolder
import di.core.TypeToken

/**
 * One of two OrderRequestEntityHolder keys; the key class distinguishes them.
 */
class OrderRequestEntityHolderTypeKeyAlpha : TypeToken<OrderRequestEntityHolder>()
