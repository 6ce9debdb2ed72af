package app.di

import app.source.TripDataProvider
import di.core.TypeToken

/**
 * Token subclass whose superclass type argument is TripDataProvider.
 */
class TripDataProviderTypeToken : TypeToken<TripDataProvider>()
