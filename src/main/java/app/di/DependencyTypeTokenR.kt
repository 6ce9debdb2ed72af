package app.di

import app.order.OrderTypeChecker
import di.core.TypeToken

/**
 * Type key for resolving an OrderTypeChecker from the injector.
 */
internal class DependencyTypeTokenR : TypeToken<OrderTypeChecker>()
