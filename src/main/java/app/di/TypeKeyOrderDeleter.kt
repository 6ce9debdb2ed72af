/*
 * Records OrderDeleter as a Kodein type key through TypeReference.
 */
package app.di

import app.order.OrderDeleter
import org.kodein.di.TypeReference

internal class TypeKeyOrderDeleter : TypeReference<OrderDeleter>()
