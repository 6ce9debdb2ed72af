/*
 * Type token for ObserveDataStreamUseCase, the type that ProviderDefinition09 builds.
 */
package app.di

import app.geo2.ObserveDataStreamUseCase
import org.kodein.di.TypeReference

class ProviderTypeToken55 : TypeReference<ObserveDataStreamUseCase>()
