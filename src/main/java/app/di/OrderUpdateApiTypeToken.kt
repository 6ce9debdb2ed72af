/*
 * Kodein type token whose superclass type argument is OrderUpdateApi, readable at runtime.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderUpdateApi

class OrderUpdateApiTypeToken : TypeReference<OrderUpdateApi>()
