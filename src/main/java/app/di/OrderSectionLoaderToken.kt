/*
 * Kodein type token for OrderSectionLoader, the same type as OrderSectionLoaderTypeToken.
 */
package app.di

import app.timer.OrderSectionLoader
import org.kodein.di.TypeReference

class OrderSectionLoaderToken : TypeReference<OrderSectionLoader>()
