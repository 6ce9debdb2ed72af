/*
 * Captures OrderCleaner as a runtime generic type for Kodein lookups.
 */
package app.di

import app.usecase.OrderCleaner
import org.kodein.di.TypeReference

class OrderCleanerTypeToken : TypeReference<OrderCleaner>() {
}
