/*
 * Captures the OrderCreator type for building a Kodein type token.
 */
package app.di

import org.kodein.di.TypeReference
import order.OrderCreator

class OrderCreatorKey : TypeReference<OrderCreator>()
