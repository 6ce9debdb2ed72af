package app.di

import app.source.TripDataProvider
import org.kodein.di.TypeReference

/**
 * Second TripDataProvider key, distinct from the Alpha and Gamma keys.
 */
class TripDataProviderTypeKeyBeta : TypeReference<TripDataProvider>()
