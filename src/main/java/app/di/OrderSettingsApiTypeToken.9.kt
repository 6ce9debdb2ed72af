package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Holds the nested OrderSettingsApi type, which erasure would otherwise remove.
 */
class OrderSettingsApiTypeToken : TypeToken<OrderFacade.OrderSettingsApi>()
