package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * A distinct class from TypeKeyOrderActiveApi with the same OrderActiveApi type argument.
 */
internal class TypeKeyOrderActiveApi2 : TypeToken<OrderFacade.OrderActiveApi>()
