package app.di

import di.core.TypeToken
import app.usecase2.RegisterDeviceUseCase

/**
 * Type key for resolving RegisterDeviceUseCase from the container.
 */
class ProviderTypeToken45 : TypeToken<RegisterDeviceUseCase>()
