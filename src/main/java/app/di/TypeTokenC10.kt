package app.di

import order4.OrderFacade
import di.core.e0_2

/**
 * The subclass fixes the nested OrderFacade.DriverStatsApi as its type argument.
 */
class TypeTokenC10 : e0_2<OrderFacade.DriverStatsApi>()
