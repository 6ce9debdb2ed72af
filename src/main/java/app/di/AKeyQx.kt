package app.di

import app.order.data.DeliveryComponent
import di.core.TypeToken

/**
 * Type key for DeliveryComponent.OrderActions, kept in the generic supertype.
 */
internal class AKeyQx : TypeToken<DeliveryComponent.OrderActions>()
