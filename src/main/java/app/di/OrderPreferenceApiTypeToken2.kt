/*
 * Kodein type reference capturing the nested OrderFacade.OrderPreferenceApi type.
 */
package app.di

import order4.OrderFacade.OrderPreferenceApi
import org.kodein.di.TypeReference

public class OrderPreferenceApiTypeToken2 : TypeReference<OrderPreferenceApi>()
