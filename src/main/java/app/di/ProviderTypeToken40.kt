package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Type key for OrderActiveApi, same type as ProviderTypeToken08.
 */
class ProviderTypeToken40 : TypeToken<OrderFacade.OrderActiveApi>()
