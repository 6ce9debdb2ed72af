/*
 * Captures the same OrderFacade type as OrderFacadeTypeToken, in a third class.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

public class OrderFacadeTypeToken3 : TypeReference<OrderFacade>()
