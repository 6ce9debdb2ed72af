package app.di

import app.order.OrderDeleter
import di.core.TypeToken

/**
 * Empty subclass keeping OrderDeleter in the signature as a lookup key.
 */
internal class TypeKeyOrderDeleter : TypeToken<OrderDeleter>()
