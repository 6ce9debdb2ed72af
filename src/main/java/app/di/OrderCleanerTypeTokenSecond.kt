package app.di

import app.usecase.OrderCleaner
import org.kodein.di.TypeReference

/**
 * Kodein type key for OrderCleaner, made by subclassing TypeReference.
 */
class OrderCleanerTypeTokenSecond : TypeReference<OrderCleaner>()
