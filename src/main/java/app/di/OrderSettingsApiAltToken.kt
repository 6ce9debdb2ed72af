package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Same type as OrderSettingsApiToken, but kept as a distinct key class.
 */
class OrderSettingsApiAltToken : TypeToken<OrderFacade.OrderSettingsApi>()
