/*
 * Kodein type token for OrderSectionLoader, the same type as OrderSectionLoaderToken.
 */
package app.di

import app.timer.OrderSectionLoader
import org.kodein.di.TypeReference

class OrderSectionLoaderTypeToken : TypeReference<OrderSectionLoader>()
