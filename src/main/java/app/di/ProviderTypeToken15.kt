package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Type key for OrderSettingsApi, same type as ProviderTypeToken10.
 */
class ProviderTypeToken15 : TypeToken<OrderFacade.OrderSettingsApi>()
