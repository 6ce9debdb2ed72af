/*
 * Kodein type token whose superclass type argument is OrderDeleter, readable at runtime.
 */
package app.di

import app.order.OrderDeleter
import org.kodein.di.TypeReference

class OrderDeleterTypeToken : TypeReference<OrderDeleter>()
