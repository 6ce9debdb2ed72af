/*
 * Kodein type key capturing ObserveDeliveryDataStreamUseCase, the type that SettingsProvider
 * builds.
 */
package app.di

import app.geo2.ObserveDeliveryDataStreamUseCase
import org.kodein.di.TypeReference

internal class ObserveDeliveryDataStreamUseCaseKey : TypeReference<ObserveDeliveryDataStreamUseCase>()
