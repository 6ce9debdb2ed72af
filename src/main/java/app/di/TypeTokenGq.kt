/*
 * Captures OrderHistoryRemover as a reusable Kodein type token for binding lookup.
 */
package app.di

import app.order.OrderHistoryRemover
import org.kodein.di.TypeReference

class TypeTokenGq : TypeReference<OrderHistoryRemover>()
