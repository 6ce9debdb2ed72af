package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Empty subclass keeping OrderFacade.OrderActionApi in the signature as a lookup key.
 */
internal class TypeKeyOrderActionApi : TypeToken<OrderFacade.OrderActionApi>()
