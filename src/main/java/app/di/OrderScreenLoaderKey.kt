package app.di

import app.carclass2.OrderScreenLoader
import di.core.TypeToken

/**
 * Type key used to look up the OrderScreenLoader binding in the container.
 */
class OrderScreenLoaderKey : TypeToken<OrderScreenLoader>()
