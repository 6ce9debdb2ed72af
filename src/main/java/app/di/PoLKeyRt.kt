package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Type key for OrderFacade.ProductApi, held in the generic supertype.
 */
internal class PoLKeyRt : TypeToken<OrderFacade.ProductApi>()
