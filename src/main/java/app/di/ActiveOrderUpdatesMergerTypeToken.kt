/*
 * Captures ActiveOrderUpdatesMerger as a runtime-readable generic type for Kodein lookups.
 */
package app.di

import app.orders.history.ActiveOrderUpdatesMerger
import org.kodein.di.TypeReference

class ActiveOrderUpdatesMergerTypeToken : TypeReference<ActiveOrderUpdatesMerger>()
