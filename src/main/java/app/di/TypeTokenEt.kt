package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Type key for the nested OrderFacade.IncreaseCarClassApi, captured through the supertype
 * argument.
 */
internal class TypeTokenEt : TypeToken<OrderFacade.IncreaseCarClassApi>()
