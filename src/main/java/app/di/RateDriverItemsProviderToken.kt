/*
 * Runtime-retained Kodein type key for RateDriverItemsProvider bindings and lookups.
 */
package app.di

import app.ride2.RateDriverItemsProvider
import org.kodein.di.TypeReference

internal class RateDriverItemsProviderToken : TypeReference<RateDriverItemsProvider>()
