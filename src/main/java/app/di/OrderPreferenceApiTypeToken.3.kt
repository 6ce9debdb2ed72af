package app.di

import order4.OrderFacade.OrderPreferenceApi
import org.kodein.type.TypeReference

/**
 * Kodein type token for [OrderPreferenceApi].
 */
public class OrderPreferenceApiTypeToken : TypeReference<OrderPreferenceApi>()
