/*
 * Runtime-retained Kodein type key for RideRatingProvider bindings and lookups.
 */
package app.di

import app.ride2.RideRatingProvider
import org.kodein.di.TypeReference

internal class RideRatingProviderToken : TypeReference<RideRatingProvider>()
