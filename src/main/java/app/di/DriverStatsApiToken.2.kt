package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Type key for the nested DriverStatsApi, the twentieth home argument.
 */
class DriverStatsApiToken : TypeToken<OrderFacade.DriverStatsApi>()
