/*
 * Captures the nested OrderFacade.OrderCreationApi type for explicit Kodein lookups.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

class ProviderTypeToken18 : TypeReference<OrderFacade.OrderCreationApi>()
