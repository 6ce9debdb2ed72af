package app.timer

import order4.OrderFacade.OrderSettingsApi
import di.core.TypeToken

/**
 * Type token that keeps the generic type OrderSettingsApi for dependency lookup.
 */
class OrderSettingsApiType
    : TypeToken<OrderSettingsApi>()
