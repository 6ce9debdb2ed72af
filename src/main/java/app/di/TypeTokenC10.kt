/*
 * Carries nested OrderFacade.DriverStatsApi as its superclass type argument.
 */
package app.di

import order4.OrderFacade
import org.kodein.di.TypeReference

class TypeTokenC10 : TypeReference<OrderFacade.DriverStatsApi>()
