package app.di

import app.home.ShouldShowCityPrompt
import org.kodein.di.TypeReference

/**
 * Type token for [ShouldShowCityPrompt].
 **/
class BindingKeyNi : TypeReference<ShouldShowCityPrompt>()
