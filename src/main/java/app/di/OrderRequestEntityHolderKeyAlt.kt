/*
 * A second type token for OrderRequestEntityHolder, used in Kodein type matching.
 */
package app.di

import order.request.OrderRequestEntityHolder
import org.kodein.di.TypeReference

class OrderRequestEntityHolderKeyAlt : TypeReference<OrderRequestEntityHolder>()
