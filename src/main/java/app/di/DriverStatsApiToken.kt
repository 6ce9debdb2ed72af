/*
 * Kodein type key for OrderFacade.DriverStatsApi; it supplies OrderScreenLoader's fourth argument.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class DriverStatsApiToken : TypeReference<OrderFacade.DriverStatsApi>()
