package app.di

import app.order.RemoteConfigUseCase
import di.core.TypeToken

/**
 * Type key for RemoteConfigUseCase, held in the generic supertype.
 */
internal class JpYKeyRi : TypeToken<RemoteConfigUseCase>()
