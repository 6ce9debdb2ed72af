package app.di

import di.core.TypeToken
import order4.OrderFacade

class KeyH00 : TypeToken<OrderFacade.OrderSettingsApi>()
