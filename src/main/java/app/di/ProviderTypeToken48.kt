package app.di

import app.order.data.DeliveryComponent
import di.core.TypeToken

/**
 * Type key for DeliveryComponent.OrderFlow lookups.
 */
class ProviderTypeToken48 : TypeToken<DeliveryComponent.OrderFlow>()
