package app.di

import app.source.HomeMapStateUseCase
import org.kodein.di.TypeReference

/**
 * Token subclass whose superclass type argument is HomeMapStateUseCase.
 */
class TripDataProviderTypeToken : TypeReference<HomeMapStateUseCase>()
