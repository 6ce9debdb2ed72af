package app.di

import app.order.data.DeliveryComponent.OrderFlow
import di.core.TypeToken

// Type token for OrderFlow.
class FieldTypeRef : TypeToken<OrderFlow?>()
