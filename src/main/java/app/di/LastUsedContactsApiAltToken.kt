package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Same type as LastUsedContactsApiToken, but kept as a distinct key class.
 */
class LastUsedContactsApiAltToken : TypeToken<OrderFacade.LastUsedContactsApi>()
