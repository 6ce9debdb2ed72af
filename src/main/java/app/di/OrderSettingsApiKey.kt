package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Key class for OrderSettingsApi; RemoteConfigAccessorProvider uses it for its only argument.
 */
internal class OrderSettingsApiKey : TypeToken<OrderFacade.OrderSettingsApi>()
