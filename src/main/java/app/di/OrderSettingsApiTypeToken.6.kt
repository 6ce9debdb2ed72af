package app.di

import order4.OrderFacade
import org.kodein.type.TypeReference

/**
 * Targets the nested OrderSettingsApi type, not OrderFacade itself.
 */
class OrderSettingsApiTypeToken : TypeReference<OrderFacade.OrderSettingsApi>()
