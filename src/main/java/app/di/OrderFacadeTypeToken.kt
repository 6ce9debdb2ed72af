package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * A subclass of TypeToken keeps OrderFacade as its superclass type argument.
 */
public class OrderFacadeTypeToken : TypeToken<OrderFacade>()
