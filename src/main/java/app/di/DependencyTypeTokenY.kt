package app.di

import app.order.data.OrderCreation
import org.kodein.di.TypeReference

/**
 * Type key for resolving an OrderCreation from the injector.
 */
internal class DependencyTypeTokenY : TypeReference<OrderCreation>()
