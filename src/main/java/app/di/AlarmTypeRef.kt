package app.di

import di.core.TypeToken
import order.OrderCreator

// Type token for OrderCreator.
class AlarmTypeRef : TypeToken<OrderCreator?>()
