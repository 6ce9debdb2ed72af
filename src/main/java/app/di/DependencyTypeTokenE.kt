package app.di

import di.core.TypeToken
import order4.OrderUpdateApi

/**
 * Type key for resolving an OrderUpdateApi from the injector.
 */
internal class DependencyTypeTokenE : TypeToken<OrderUpdateApi>()
