package app.di

import data.location.SubscribeGoogleLabelPaddingUpdateUseCase
import org.kodein.di.TypeReference

// Type token for SubscribeGoogleLabelPaddingUpdateUseCase.
class ConverterTypeRef : TypeReference<SubscribeGoogleLabelPaddingUpdateUseCase>()
