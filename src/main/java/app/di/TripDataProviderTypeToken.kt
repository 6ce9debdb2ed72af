package app.di

import app.source.TripDataProvider
import org.kodein.di.TypeReference

/**
 * Token subclass whose superclass type argument is TripDataProvider.
 */
class TripDataProviderTypeToken : TypeReference<TripDataProvider>()
