package app.di

import order4.OrderFacade.OrderHistoryApi
import org.kodein.type.TypeReference

/**
 * Kodein type token for [OrderHistoryApi].
 */
public class OrderHistoryApiTypeToken : TypeReference<OrderHistoryApi>()
