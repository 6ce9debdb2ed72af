/*
 * Captures OrderHistoryRemover, the type that ProviderBindingFq builds.
 */
package app.di

import app.order.OrderHistoryRemover
import org.kodein.di.TypeReference

internal class TypeTokenEq : TypeReference<OrderHistoryRemover>()
