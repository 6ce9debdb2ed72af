package app.di

import app.promo.bridge.OrderFlowResetter
import di.core.TypeToken

/**
 * Type key for OrderFlowResetter, built by ProviderDefinition11.
 */
class ProviderTypeToken57 : TypeToken<OrderFlowResetter>()
