package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Type token for the nested OrderFacade.OrderSettingsApi type.
 */
class OrderSettingsApiTypeToken : TypeToken<OrderFacade.OrderSettingsApi>() {
}
