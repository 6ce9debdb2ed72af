package app.di

import app.source.TripDataProvider
import di.core.TypeToken

/**
 * Third TripDataProvider key, distinct from the Alpha and Beta keys.
 */
class TripDataProviderTypeKeyGamma : TypeToken<TripDataProvider>()
