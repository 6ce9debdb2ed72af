/*
 * Records the nested OrderFacade.PromoEventsApi as a Kodein type key.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class TypeKeyPromoEventsApi : TypeReference<OrderFacade.PromoEventsApi>()
