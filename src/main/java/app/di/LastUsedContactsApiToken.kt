package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Key for LastUsedContactsApi; LastUsedContactsApiAltToken names the same type.
 */
class LastUsedContactsApiToken : TypeToken<OrderFacade.LastUsedContactsApi>()
