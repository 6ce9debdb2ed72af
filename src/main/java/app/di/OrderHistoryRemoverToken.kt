package app.di

import app.order.OrderHistoryRemover
import di.core.TypeToken

/**
 * Type key for the OrderHistoryRemover binding.
 */
class OrderHistoryRemoverToken : TypeToken<OrderHistoryRemover>()
