/*
 * Kodein type token whose superclass type argument is OrderCreator, readable at runtime.
 */
package app.di

import org.kodein.di.TypeReference
import order.OrderCreator

class OrderCreatorTypeToken : TypeReference<OrderCreator>()
