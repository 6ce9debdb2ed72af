package app.di

import app.order.data.DeliveryComponent.OrderFlow
import org.kodein.di.TypeReference

// Type token for OrderFlow.
class FieldTypeRef : TypeReference<OrderFlow>()
