package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * A subclass of TypeToken keeps the nested OrderFacade.OrderActiveApi as its type argument.
 */
public class OrderActiveApiTypeToken : TypeToken<OrderFacade.OrderActiveApi>()
