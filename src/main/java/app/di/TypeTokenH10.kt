package app.di

import di.core.TypeToken
import order4.OrderFacade

class TypeTokenH10 : TypeToken<OrderFacade.OrderSettingsApi>()
