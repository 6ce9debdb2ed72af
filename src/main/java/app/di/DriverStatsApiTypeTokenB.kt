/*
 * Captures the nested OrderFacade.DriverStatsApi; TicketPresenterProvider resolves its third
 * argument with it.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

class DriverStatsApiTypeTokenB : TypeReference<OrderFacade.DriverStatsApi>() {
}
