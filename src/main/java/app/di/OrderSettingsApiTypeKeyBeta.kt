package app.di

import order4.OrderFacade
import di.core.TypeToken

/**
 * Second OrderSettingsApi key, distinct from the Alpha key.
 */
class OrderSettingsApiTypeKeyBeta : TypeToken<OrderFacade.OrderSettingsApi>()
