package app.di

import app.usecase.OrderCleaner
import di.core.TypeToken

/**
 * Token subclass whose superclass type argument is OrderCleaner.
 */
class OrderCleanerTypeToken : TypeToken<OrderCleaner>()
