package app.di

import order4.OrderFacade
import di.core.TypeToken

/**
 * One of two OrderSettingsApi keys; the key class distinguishes them.
 */
class OrderSettingsApiTypeKeyAlpha : TypeToken<OrderFacade.OrderSettingsApi>()
