package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Type key for OrderFacade.LastUsedContactsApi lookups.
 */
class ProviderTypeToken46 : TypeToken<OrderFacade.LastUsedContactsApi>()
