package app.di

import app.geo2.ObserveDeliveryDataStreamUseCase
import di.core.TypeToken

/**
 * Key class typed as ObserveDeliveryDataStreamUseCase, the type SettingsProvider builds.
 */
internal class ObserveDeliveryDataStreamUseCaseKey : TypeToken<ObserveDeliveryDataStreamUseCase>()
