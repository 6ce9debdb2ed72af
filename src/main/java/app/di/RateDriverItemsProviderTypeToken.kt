package app.di

import app.ride2.RateDriverItemsProvider
import di.core.TypeToken

/**
 * Type token that keys the RateDriverItemsProvider binding.
 */
class RateDriverItemsProviderTypeToken : TypeToken<RateDriverItemsProvider>() {
}
