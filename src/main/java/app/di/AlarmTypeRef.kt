package app.di

import org.kodein.di.TypeReference
import order.OrderCreator

// Type token for OrderCreator.
class AlarmTypeRef : TypeReference<OrderCreator>()
