package app.di

import app.source.HomeMapStateUseCase
import org.kodein.di.TypeReference

/**
 * One of three HomeMapStateUseCase keys; each subclass is a separate key.
 */
class TripDataProviderTypeKeyAlpha : TypeReference<HomeMapStateUseCase>()
