package app.di

import app.order.data.DeliveryComponent
import di.core.TypeToken

/**
 * Key for the nested DeliveryComponent.OrderActions type, not for DeliveryComponent.
 */
internal class OrderActionsToken : TypeToken<DeliveryComponent.OrderActions>()
