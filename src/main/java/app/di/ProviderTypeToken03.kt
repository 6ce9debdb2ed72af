/*
 * Captures the nested OrderFacade.OrderPreferenceApi type for explicit Kodein binding lookups.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

class ProviderTypeToken03 : TypeReference<OrderFacade.OrderPreferenceApi>()
