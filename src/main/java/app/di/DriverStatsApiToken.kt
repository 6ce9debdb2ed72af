package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Key for the nested OrderFacade.DriverStatsApi type.
 */
internal class DriverStatsApiToken : TypeToken<OrderFacade.DriverStatsApi>()
