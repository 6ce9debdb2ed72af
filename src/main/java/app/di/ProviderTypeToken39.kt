package app.di

import app.home.ShouldShowCityPrompt
import di.core.TypeToken

/**
 * Type key for resolving ShouldShowCityPrompt from the container.
 */
class ProviderTypeToken39 : TypeToken<ShouldShowCityPrompt>()
