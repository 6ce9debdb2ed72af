package app.di

import order4.OrderFacade
import org.kodein.type.TypeReference

/**
 * Whole OrderFacade, distinct from OrderSettingsApiTypeToken's nested type.
 */
class OrderFacadeTypeToken : TypeReference<OrderFacade>()
