package app.di

import app.source.TripDataProvider
import di.core.TypeToken

/**
 * Second TripDataProvider key, distinct from the Alpha and Gamma keys.
 */
class TripDataProviderTypeKeyBeta : TypeToken<TripDataProvider>()
