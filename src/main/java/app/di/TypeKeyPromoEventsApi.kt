package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Empty subclass keeping OrderFacade.PromoEventsApi in the signature as a lookup key.
 */
internal class TypeKeyPromoEventsApi : TypeToken<OrderFacade.PromoEventsApi>()
