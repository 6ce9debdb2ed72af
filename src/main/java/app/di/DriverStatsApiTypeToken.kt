package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * A subclass of TypeToken keeps the nested OrderFacade.DriverStatsApi as its type argument.
 */
public class DriverStatsApiTypeToken : TypeToken<OrderFacade.DriverStatsApi>()
