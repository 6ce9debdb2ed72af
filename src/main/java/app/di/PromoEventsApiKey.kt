package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Key class whose type argument is OrderFacade.PromoEventsApi, the looked-up type.
 */
internal class PromoEventsApiKey : TypeToken<OrderFacade.PromoEventsApi>()
