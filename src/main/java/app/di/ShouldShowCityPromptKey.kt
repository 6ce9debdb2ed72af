package app.di

import app.home.ShouldShowCityPrompt
import di.core.TypeToken

/**
 * Type key under which the injector resolves the ShouldShowCityPrompt binding.
 */
class ShouldShowCityPromptKey : TypeToken<ShouldShowCityPrompt>()
