package app.di

import app.order.data.DeliveryComponent
import di.core.TypeToken

/**
 * Key class whose type argument is DeliveryComponent.OrderActions, the looked-up type.
 */
internal class OrderActionsKey : TypeToken<DeliveryComponent.OrderActions>()
