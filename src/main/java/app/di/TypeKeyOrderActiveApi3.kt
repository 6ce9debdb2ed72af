package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * A third distinct class with the OrderFacade.OrderActiveApi type argument.
 */
internal class TypeKeyOrderActiveApi3 : TypeToken<OrderFacade.OrderActiveApi>()
