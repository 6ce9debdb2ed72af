package app.di

import app.usecase.OrderCleaner
import di.core.TypeToken

/**
 * Same type argument as OrderCleanerTypeToken; the two differ only as classes.
 */
class OrderCleanerTypeTokenSecond : TypeToken<OrderCleaner>()
