package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * A second key class for LastUsedContactsApi, apart from KKeyR10.
 */
internal class PoKKeyS10 : TypeToken<OrderFacade.LastUsedContactsApi>()
