package app.di

import app.promo.bridge.OrderFlowTracker
import di.core.TypeToken

/**
 * Type key for OrderFlowTracker, captured through the generic supertype argument.
 */
internal class TypeTokenG5 : TypeToken<OrderFlowTracker>()
