package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Carries the nested OrderFacade.OrderSettingsApi type as its superclass generic argument.
 */
class OrderSettingsApiTypeToken : TypeToken<OrderFacade.OrderSettingsApi>()
