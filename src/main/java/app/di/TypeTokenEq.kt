package app.di

import app.order.OrderHistoryRemover
import di.core.TypeToken

/**
 * Type key for OrderHistoryRemover, captured through the generic supertype argument.
 */
internal class TypeTokenEq : TypeToken<OrderHistoryRemover>()
