/*
 * Captures RateDriverItemsProvider as a runtime generic type for Kodein lookups.
 */
package app.di

import app.ride2.RateDriverItemsProvider
import org.kodein.di.TypeReference

class RateDriverItemsProviderTypeToken : TypeReference<RateDriverItemsProvider>() {
}
