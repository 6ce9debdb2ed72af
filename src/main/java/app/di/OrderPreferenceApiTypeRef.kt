/*
 * Kodein key for OrderFacade.OrderPreferenceApi, used by ProvideCodeAuthAction for its lookup.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

class OrderPreferenceApiTypeRef : TypeReference<OrderFacade.OrderPreferenceApi>()
