package app.di

import app.geo2.ObserveDataStreamUseCase
import di.core.TypeToken

/**
 * Type key for ObserveDataStreamUseCase, built by ProviderDefinition09.
 */
class ProviderTypeToken55 : TypeToken<ObserveDataStreamUseCase>()
