package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * The same type argument as OrderActiveApiTypeToken, but declared as a separate token class.
 */
public class OrderActiveApiTypeToken2 : TypeToken<OrderFacade.OrderActiveApi>()
