/*
 * Captures the OrderUpdateApi type for building a Kodein type token.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderUpdateApi

class OrderUpdateApiKey : TypeReference<OrderUpdateApi>()
