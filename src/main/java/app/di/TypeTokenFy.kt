package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Type key for the nested OrderFacade.OrderSettingsApi, captured through the supertype argument.
 */
internal class TypeTokenFy : TypeToken<OrderFacade.OrderSettingsApi>()
