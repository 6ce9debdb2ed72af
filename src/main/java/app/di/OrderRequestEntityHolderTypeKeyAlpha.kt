/*
 * Captures the OrderRequestEntityHolder type as a Kodein generic type reference.
 */
package app.di

import order.request.OrderRequestEntityHolder
import org.kodein.di.TypeReference

class OrderRequestEntityHolderTypeKeyAlpha : TypeReference<OrderRequestEntityHolder>()
