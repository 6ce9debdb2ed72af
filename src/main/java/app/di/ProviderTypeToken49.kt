package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Type key for DriverLocationApi, used by ProviderDefinition15.
 */
class ProviderTypeToken49 : TypeToken<OrderFacade.DriverLocationApi>()
