package app.di

import order4.OrderFacade.OrderCreationApi
import org.kodein.type.TypeReference

/**
 * Kodein type token for [OrderCreationApi].
 */
public class OrderCreationApiTypeToken : TypeReference<OrderCreationApi>()
