package app.di

import app.ride2.RideRatingProvider
import di.core.TypeToken

/**
 * Captures RideRatingProvider as a reified type key for container lookups.
 */
internal class RideRatingProviderToken : TypeToken<RideRatingProvider>()
