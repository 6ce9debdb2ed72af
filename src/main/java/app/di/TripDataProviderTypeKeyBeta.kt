package app.di

import app.source.HomeMapStateUseCase
import org.kodein.di.TypeReference

/**
 * Second HomeMapStateUseCase key, distinct from the Alpha and Gamma keys.
 */
class TripDataProviderTypeKeyBeta : TypeReference<HomeMapStateUseCase>()
