/*
 * Captures OrderFacade.DriverStatsApi as a runtime-readable generic type for Kodein lookups.
 */
package app.di

import order4.OrderFacade
import org.kodein.di.TypeReference

class DriverStatsApiAltTypeToken : TypeReference<OrderFacade.DriverStatsApi>()
