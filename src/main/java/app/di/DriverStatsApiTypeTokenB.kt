package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * DriverStatsApi token used by TicketPresenterProvider.
 */
class DriverStatsApiTypeTokenB : TypeToken<OrderFacade.DriverStatsApi>() {
}
