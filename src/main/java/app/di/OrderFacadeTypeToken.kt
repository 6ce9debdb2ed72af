/*
 * Captures OrderFacade as a TypeReference superclass argument, giving Kodein a runtime type key.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

public class OrderFacadeTypeToken : TypeReference<OrderFacade>()
