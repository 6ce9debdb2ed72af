/*
 * Captures the ShouldShowCityPrompt type for building a Kodein type token.
 */
package app.di

import app.home.ShouldShowCityPrompt
import org.kodein.di.TypeReference

class ShouldShowCityPromptKey : TypeReference<ShouldShowCityPrompt>()
