package app.di

import order4.OrderFacade
import di.core.e0_2

/**
 * Fixes OrderFacade.DriverStatsApi; the Alt variant carries the same type.
 */
class DriverStatsApiTypeToken : e0_2<OrderFacade.DriverStatsApi>()
