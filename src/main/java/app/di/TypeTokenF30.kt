package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Type key for the nested OrderFacade.OrderActionApi, captured through the supertype argument.
 */
internal class TypeTokenF30 : TypeToken<OrderFacade.OrderActionApi>()
