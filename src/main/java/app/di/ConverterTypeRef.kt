package app.di

import app.map.SubscribeGoogleLabelPaddingUpdateUseCase
import di.core.TypeToken

// Type token for SubscribeGoogleLabelPaddingUpdateUseCase.
class ConverterTypeRef : TypeToken<SubscribeGoogleLabelPaddingUpdateUseCase>()
