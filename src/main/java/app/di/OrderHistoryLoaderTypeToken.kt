/*
 * Captures OrderHistoryLoader, the type SixPartServiceProvider builds, for Kodein lookups.
 */
package app.di

import app.ride2.OrderHistoryLoader
import org.kodein.di.TypeReference

class OrderHistoryLoaderTypeToken : TypeReference<OrderHistoryLoader>() {
}
