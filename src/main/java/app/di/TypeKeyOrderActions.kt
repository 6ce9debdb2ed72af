package app.di

import app.order.data.DeliveryComponent
import di.core.TypeToken

/**
 * Empty subclass keeping DeliveryComponent.OrderActions in the signature as a lookup key.
 */
internal class TypeKeyOrderActions : TypeToken<DeliveryComponent.OrderActions>()
