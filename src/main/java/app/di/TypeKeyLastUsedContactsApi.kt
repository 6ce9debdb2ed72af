package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Empty subclass keeping OrderFacade.LastUsedContactsApi in the signature as a lookup key.
 */
internal class TypeKeyLastUsedContactsApi : TypeToken<OrderFacade.LastUsedContactsApi>()
