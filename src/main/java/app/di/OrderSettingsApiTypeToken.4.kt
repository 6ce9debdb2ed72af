package app.di

import order4.OrderFacade
import di.core.e0_2

/**
 * Fixes OrderFacade.OrderSettingsApi as the generic argument so it stays readable at runtime.
 */
class OrderSettingsApiTypeToken : e0_2<OrderFacade.OrderSettingsApi>()
