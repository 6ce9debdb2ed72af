package app.di

import app.usecase.OrderCleaner
import di.core.TypeToken

/**
 * Captures OrderCleaner as a reified type key for container lookups.
 */
internal class OrderCleanerToken : TypeToken<OrderCleaner>()
