package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Subclass captures the nested facade type as a lookup key for the container.
 */
class LastUsedContactsApiTypeToken : TypeToken<OrderFacade.LastUsedContactsApi>()
