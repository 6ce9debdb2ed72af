package app.di

import app.order.data.DeliveryComponent
import di.core.TypeToken

class KeyI30 : TypeToken<DeliveryComponent.OrderActions>()
