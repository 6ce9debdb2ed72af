package app.di

import app.promo.bridge.OrderFlowBridge
import di.core.TypeToken

/**
 * Type key for resolving OrderFlowBridge from the container.
 */
class ProviderTypeToken58 : TypeToken<OrderFlowBridge>()
