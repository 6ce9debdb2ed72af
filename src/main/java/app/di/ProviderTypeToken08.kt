package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Type key for OrderActiveApi; ProviderDefinition20 resolves through this one.
 */
class ProviderTypeToken08 : TypeToken<OrderFacade.OrderActiveApi>()
