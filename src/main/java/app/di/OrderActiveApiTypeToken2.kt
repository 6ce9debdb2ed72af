/*
 * Captures the same OrderFacade.OrderActiveApi type as OrderActiveApiTypeToken, in a separate
 * class.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

public class OrderActiveApiTypeToken2 : TypeReference<OrderFacade.OrderActiveApi>()
