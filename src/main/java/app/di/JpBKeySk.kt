package app.di

import app.order.OrderTypeChecker
import di.core.TypeToken

/**
 * Type key for OrderTypeChecker, the type that JpBProvider builds.
 */
internal class JpBKeySk : TypeToken<OrderTypeChecker>()
