package app.di

import app.ride2.OrderHistoryLoader
import di.core.TypeToken

/**
 * Captures OrderHistoryLoader as a reified type key for container lookups.
 */
internal class OrderHistoryLoaderToken : TypeToken<OrderHistoryLoader>()
