package app.di

import app.order.OrderHistoryRemover
import di.core.TypeToken

class TypeTokenGq : TypeToken<OrderHistoryRemover>()
