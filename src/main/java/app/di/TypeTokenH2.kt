/*
 * Captures OrderCreator as a reusable Kodein type token for binding lookup.
 */
package app.di

import org.kodein.di.TypeReference
import order.OrderCreator

class TypeTokenH2 : TypeReference<OrderCreator>()
