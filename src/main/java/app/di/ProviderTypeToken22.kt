package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Type key for OrderFacade.PromoEventsApi lookups.
 */
class ProviderTypeToken22 : TypeToken<OrderFacade.PromoEventsApi>()
