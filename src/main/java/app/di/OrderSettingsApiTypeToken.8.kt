package app.di

import order4.OrderFacade
import di.core.e0_2

/**
 * Type token for the nested OrderFacade.OrderSettingsApi binding.
 */
class OrderSettingsApiTypeToken : e0_2<OrderFacade.OrderSettingsApi>()
