package app.di

import order4.OrderFacade
import di.core.e0_2

/**
 * Type token naming OrderFacade.OrderSettingsApi as the binding to resolve.
 */
class PoiTypeToken : e0_2<OrderFacade.OrderSettingsApi>()
