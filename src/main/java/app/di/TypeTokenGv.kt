package app.di

import di.core.TypeToken
import order4.OrderFacade

class TypeTokenGv : TypeToken<OrderFacade.OrderNotificationsApi>()
