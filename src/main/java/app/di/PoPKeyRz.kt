package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Type key for OrderFacade.StoriesApi, held in the generic supertype.
 */
internal class PoPKeyRz : TypeToken<OrderFacade.StoriesApi>()
