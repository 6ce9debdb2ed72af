package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Type key for OrderFacade.OrderCreationApi lookups.
 */
class ProviderTypeToken18 : TypeToken<OrderFacade.OrderCreationApi>()
