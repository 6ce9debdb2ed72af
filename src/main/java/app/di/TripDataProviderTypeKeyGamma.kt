package app.di

import app.source.HomeMapStateUseCase
import org.kodein.di.TypeReference

/**
 * Third HomeMapStateUseCase key, distinct from the Alpha and Beta keys.
 */
class TripDataProviderTypeKeyGamma : TypeReference<HomeMapStateUseCase>()
