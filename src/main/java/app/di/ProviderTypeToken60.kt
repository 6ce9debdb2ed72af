package app.di

import app.order.RemoteConfigUseCase
import di.core.TypeToken

/**
 * Type key for resolving RemoteConfigUseCase from the container.
 */
class ProviderTypeToken60 : TypeToken<RemoteConfigUseCase>()
