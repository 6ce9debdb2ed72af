package app.di

import app.order.data.DeliveryComponent.OrderSigning
import di.core.TypeToken

// Type token for OrderSigning.
class HolderTypeRef : TypeToken<OrderSigning?>()
