package app.di

import order.ActiveOrderCostProvider
import di.core.e0_2

/**
 * Type token used to look up the ActiveOrderCostProvider binding.
 */
class ActiveOrderCostProviderTypeToken : e0_2<ActiveOrderCostProvider>()
