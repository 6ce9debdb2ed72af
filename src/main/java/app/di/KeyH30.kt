package app.di

import di.core.TypeToken
import order4.OrderFacade

class KeyH30 : TypeToken<OrderFacade.OrderActionApi>()
