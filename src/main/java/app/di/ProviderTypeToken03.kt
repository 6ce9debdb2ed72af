package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Type key for OrderFacade.OrderPreferenceApi lookups.
 */
class ProviderTypeToken03 : TypeToken<OrderFacade.OrderPreferenceApi>()
