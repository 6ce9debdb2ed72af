package app.di

import app.home.ShouldShowCityPrompt
import di.core.e0_2

/**
 * Type token for [ShouldShowCityPrompt].
 **/
class BindingKeyNi : e0_2<ShouldShowCityPrompt>()
