package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Type key for the nested OrderFacade.OrderHistoryApi, captured through the supertype argument.
 */
internal class TypeTokenFt : TypeToken<OrderFacade.OrderHistoryApi>()
