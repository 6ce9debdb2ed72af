/*
 * Captures the nested OrderFacade.PromoEventsApi type for explicit Kodein lookups.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

class ProviderTypeToken22 : TypeReference<OrderFacade.PromoEventsApi>()
