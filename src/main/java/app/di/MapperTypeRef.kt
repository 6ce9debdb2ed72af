package app.di

import app.home.ShouldShowCityPrompt
import di.core.TypeToken

// Type token for ShouldShowCityPrompt.
class MapperTypeRef : TypeToken<ShouldShowCityPrompt>()
