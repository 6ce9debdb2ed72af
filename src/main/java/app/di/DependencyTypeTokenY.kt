package app.di

import app.order.data.OrderCreation
import di.core.TypeToken

/**
 * Type key for resolving an OrderCreation from the injector.
 */
internal class DependencyTypeTokenY : TypeToken<OrderCreation>()
