package app.di

import app.map.SubscribeGoogleLabelPaddingUpdateUseCase
import di.core.TypeToken

class TypeTokenId : TypeToken<SubscribeGoogleLabelPaddingUpdateUseCase>()
