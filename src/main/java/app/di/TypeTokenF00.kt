/*
 * Captures OrderFacade.DriverStatsApi, the same type that TypeTokenF10 captures.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class TypeTokenF00 : TypeReference<OrderFacade.DriverStatsApi>()
