package app.di

import app.order.data.DeliveryComponent.OrderSigning
import org.kodein.di.TypeReference

// Type token for OrderSigning.
class HolderTypeRef : TypeReference<OrderSigning>()
