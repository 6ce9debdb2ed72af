package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Key for the nested OrderFacade.OrderSettingsApi type.
 */
internal class OrderSettingsApiToken : TypeToken<OrderFacade.OrderSettingsApi>()
