package app.di

import app.source.TripDataProvider
import di.core.e0_2

/**
 * Type token for looking up TripDataProvider.
 */
class TripDataProviderTypeToken : e0_2<TripDataProvider>()
