/*
 * Captures OrderFacade.OrderActiveApi as a runtime key; ProvideActiveOrdersLoader resolves through
 * it.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

class OrderActiveApiTypeLiteral : TypeReference<OrderFacade.OrderActiveApi>()
