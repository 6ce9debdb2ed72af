package app.di

import app.map.SubscribeGoogleLabelPaddingUpdateUseCase
import org.kodein.di.TypeReference

class TypeTokenId : TypeReference<SubscribeGoogleLabelPaddingUpdateUseCase>()
