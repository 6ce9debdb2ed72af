package app.di

import order4.OrderFacade
import di.core.e0_2

/**
 * Key type token for the nested OrderFacade.OrderSettingsApi binding in this module.
 */
internal class OrderSettingsApiTypeToken : e0_2<OrderFacade.OrderSettingsApi>()
