package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Empty subclass keeping OrderFacade in the signature as a lookup key.
 */
internal class TypeKeyOrderFacade : TypeToken<OrderFacade>()
