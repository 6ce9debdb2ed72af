package app.di

import app.order.data.DeliveryComponent
import di.core.e0_2

/**
 * Fixes the nested DeliveryComponent.OrderFlow type as the generic argument.
 */
class OrderFlowTypeToken : e0_2<DeliveryComponent.OrderFlow>()
