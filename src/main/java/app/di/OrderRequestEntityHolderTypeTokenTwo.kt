/*
 * Kodein type token capturing the OrderRequestEntityHolder type for binding lookups.
 */
package app.di

import org.kodein.di.TypeReference
import order.request.OrderRequestEntityHolder

class OrderRequestEntityHolderTypeTokenTwo : TypeReference<OrderRequestEntityHolder>()
