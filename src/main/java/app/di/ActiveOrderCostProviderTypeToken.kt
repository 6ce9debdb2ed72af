package app.di

import di.core.TypeToken
import order.ActiveOrderCostProvider

/**
 * Captures ActiveOrderCostProvider as a container lookup key via a generic subclass.
 */
class ActiveOrderCostProviderTypeToken : TypeToken<ActiveOrderCostProvider>()
