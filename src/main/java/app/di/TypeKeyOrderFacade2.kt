package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * A distinct class from TypeKeyOrderFacade with the same OrderFacade type argument.
 */
internal class TypeKeyOrderFacade2 : TypeToken<OrderFacade>()
