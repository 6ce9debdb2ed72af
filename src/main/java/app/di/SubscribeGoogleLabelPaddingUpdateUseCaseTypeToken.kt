package app.di

import app.home.map.SubscribeGoogleLabelPaddingUpdateUseCase
import di.core.TypeToken

/**
 * Token subclass whose superclass type argument is SubscribeGoogleLabelPaddingUpdateUseCase.
 */
class SubscribeGoogleLabelPaddingUpdateUseCaseTypeToken : TypeToken<SubscribeGoogleLabelPaddingUpdateUseCase>()
