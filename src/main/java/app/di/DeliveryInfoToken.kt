package app.di

import app.order.data.DeliveryComponent
import di.core.TypeToken

/**
 * Type key for DeliveryComponent.DeliveryInfo, used in registry lookups.
 */
class DeliveryInfoToken : TypeToken<DeliveryComponent.DeliveryInfo>()
