package app.di

import app.map.SubscribeGoogleLabelPaddingUpdateUseCase
import org.kodein.di.TypeReference

// Type token for SubscribeGoogleLabelPaddingUpdateUseCase.
class ConverterTypeRef : TypeReference<SubscribeGoogleLabelPaddingUpdateUseCase>()
