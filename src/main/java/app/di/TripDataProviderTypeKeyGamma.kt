package app.di

import app.source.TripDataProvider
import org.kodein.di.TypeReference

/**
 * Third TripDataProvider key, distinct from the Alpha and Beta keys.
 */
class TripDataProviderTypeKeyGamma : TypeReference<TripDataProvider>()
