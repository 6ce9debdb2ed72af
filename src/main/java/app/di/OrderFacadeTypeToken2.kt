package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * The same type argument as OrderFacadeTypeToken, but declared as a separate token class.
 */
public class OrderFacadeTypeToken2 : TypeToken<OrderFacade>()
