package app.di

import app.usecase.OrderCleaner
import di.core.TypeToken

/**
 * One of two tokens for OrderCleaner; OrderCleanerTypeTokenSecond carries the same type argument.
 */
class OrderCleanerTypeToken : TypeToken<OrderCleaner>()
