package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Key for OrderSettingsApi; RemoteFeatureResolverProvider resolves its config through this token.
 */
class OrderSettingsApiToken : TypeToken<OrderFacade.OrderSettingsApi>()
