package app.di

import app.order.data.DeliveryComponent
import di.core.TypeToken

/**
 * Type token for the nested DeliveryComponent.OrderFlow type.
 */
class OrderFlowTypeToken : TypeToken<DeliveryComponent.OrderFlow>() {
}
