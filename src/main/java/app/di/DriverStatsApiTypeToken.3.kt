package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Type token for the nested OrderFacade.DriverStatsApi type.
 */
class DriverStatsApiTypeToken : TypeToken<OrderFacade.DriverStatsApi>() {
}
