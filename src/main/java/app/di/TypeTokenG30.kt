package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Type key for the nested OrderFacade.OrderActiveApi, captured through the supertype argument.
 */
internal class TypeTokenG30 : TypeToken<OrderFacade.OrderActiveApi>()
