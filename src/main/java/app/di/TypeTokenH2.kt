package app.di

import di.core.TypeToken
import order.OrderCreator

class TypeTokenH2 : TypeToken<OrderCreator>()
