/*
 * Kodein type token capturing OrderRequestEntityHolder for binding and lookup by type.
 */
package app.di

import order.request.OrderRequestEntityHolder
import org.kodein.di.TypeReference

class OrderRequestEntityHolderKey : TypeReference<OrderRequestEntityHolder>()
