package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Type key for LastUsedContactsApi; PoKKeyS10 is another class for it.
 */
internal class KKeyR10 : TypeToken<OrderFacade.LastUsedContactsApi>()
