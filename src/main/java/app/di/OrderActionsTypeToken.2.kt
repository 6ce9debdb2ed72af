package app.di

import app.order.data.DeliveryComponent
import di.core.TypeToken

/**
 * Type token for the nested DeliveryComponent.OrderActions type.
 */
class OrderActionsTypeToken : TypeToken<DeliveryComponent.OrderActions>() {
}
