package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Empty subclass keeping OrderFacade.OrderPreferenceApi in the signature as a lookup key.
 */
internal class TypeKeyOrderPreferenceApi : TypeToken<OrderFacade.OrderPreferenceApi>()
