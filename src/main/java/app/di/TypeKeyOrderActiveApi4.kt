package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * A fourth OrderActiveApi key class, used by ProviderWhatsNewNotificationSource.
 */
internal class TypeKeyOrderActiveApi4 : TypeToken<OrderFacade.OrderActiveApi>()
