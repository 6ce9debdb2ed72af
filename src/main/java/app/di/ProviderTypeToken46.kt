/*
 * Captures the nested OrderFacade.LastUsedContactsApi type for explicit Kodein lookups.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

class ProviderTypeToken46 : TypeReference<OrderFacade.LastUsedContactsApi>()
