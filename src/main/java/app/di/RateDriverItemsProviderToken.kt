package app.di

import app.ride2.RateDriverItemsProvider
import di.core.TypeToken

/**
 * Captures RateDriverItemsProvider as a reified type key for container lookups.
 */
internal class RateDriverItemsProviderToken : TypeToken<RateDriverItemsProvider>()
