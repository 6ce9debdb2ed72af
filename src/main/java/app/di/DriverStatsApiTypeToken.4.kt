package app.di

import order4.OrderFacade
import di.core.e0_2

/**
 * Type token for the nested OrderFacade.DriverStatsApi binding.
 */
class DriverStatsApiTypeToken : e0_2<OrderFacade.DriverStatsApi>()
