/*
 * Kodein type key for OrderRequestEntityHolder; OrderUpdateCoordinatorProvider resolves its third
 * argument through it.
 */
package app.di

import org.kodein.di.TypeReference
import order.request.OrderRequestEntityHolder

internal class OrderRequestEntityHolderToken : TypeReference<OrderRequestEntityHolder>()
