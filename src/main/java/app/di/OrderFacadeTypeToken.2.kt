package app.di

import order4.OrderFacade
import org.kodein.type.TypeReference

/**
 * Kodein type token for [OrderFacade].
 */
public class OrderFacadeTypeToken : TypeReference<OrderFacade>()
