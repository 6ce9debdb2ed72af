package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Type key for the nested OrderFacade.DriverStatsApi, captured through the supertype argument.
 */
internal class TypeTokenF00 : TypeToken<OrderFacade.DriverStatsApi>()
