package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Type key for OrderSettingsApi; ProviderTypeToken15 names the same type.
 */
class ProviderTypeToken10 : TypeToken<OrderFacade.OrderSettingsApi>()
