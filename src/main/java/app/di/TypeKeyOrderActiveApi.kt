package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Empty subclass keeping OrderFacade.OrderActiveApi in the signature as a lookup key.
 */
internal class TypeKeyOrderActiveApi : TypeToken<OrderFacade.OrderActiveApi>()
