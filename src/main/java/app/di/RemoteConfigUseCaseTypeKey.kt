package app.di

import app.order.RemoteConfigUseCase
import di.core.TypeToken

/**
 * Injection key under which RemoteConfigUseCase is bound and looked up.
 */
class RemoteConfigUseCaseTypeKey : TypeToken<RemoteConfigUseCase>()
