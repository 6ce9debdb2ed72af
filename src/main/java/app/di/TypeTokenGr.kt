package app.di

import di.core.TypeToken
import order4.OrderFacade

class TypeTokenGr : TypeToken<OrderFacade.OrderPreferenceApi>()
