/*
 * TypeReference subclass keeping OrderFacade.OrderPreferenceApi as a runtime Kodein key.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

class OrderPreferenceApiTypeToken : TypeReference<OrderFacade.OrderPreferenceApi>()
