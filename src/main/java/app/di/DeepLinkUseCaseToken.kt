package app.di

import app.ride2.DeepLinkUseCase
import di.core.TypeToken

/**
 * Captures DeepLinkUseCase as a reified type key for container lookups.
 */
internal class DeepLinkUseCaseToken : TypeToken<DeepLinkUseCase>()
