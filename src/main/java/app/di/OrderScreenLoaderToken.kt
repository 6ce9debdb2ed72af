package app.di

import app.carclass2.OrderScreenLoader
import di.core.TypeToken

/**
 * Captures OrderScreenLoader as a reified type key for container lookups.
 */
internal class OrderScreenLoaderToken : TypeToken<OrderScreenLoader>()
