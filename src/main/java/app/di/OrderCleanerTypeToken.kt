package app.di

import app.usecase.OrderCleaner
import di.core.TypeToken

/**
 * Type token that keys the OrderCleaner binding.
 */
class OrderCleanerTypeToken : TypeToken<OrderCleaner>() {
}
