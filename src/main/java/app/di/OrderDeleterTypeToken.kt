package app.di

import app.order.OrderDeleter
import di.core.TypeToken

/**
 * Token subclass whose superclass type argument is OrderDeleter.
 */
class OrderDeleterTypeToken : TypeToken<OrderDeleter>()
