package app.di

import order4.OrderFacade
import di.core.e0_2

/**
 * This is a second token class for OrderFacade.DriverStatsApi.
 */
class DriverStatsApiAltTypeToken : e0_2<OrderFacade.DriverStatsApi>()
