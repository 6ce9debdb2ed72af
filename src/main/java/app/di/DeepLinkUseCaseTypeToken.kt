package app.di

import app.ride2.DeepLinkUseCase
import di.core.TypeToken

/**
 * Type token that keys the DeepLinkUseCase binding.
 */
class DeepLinkUseCaseTypeToken : TypeToken<DeepLinkUseCase>() {
}
