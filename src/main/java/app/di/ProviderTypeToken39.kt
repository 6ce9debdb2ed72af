/*
 * Captures ShouldShowCityPrompt as a runtime type token for Kodein bindings.
 */
package app.di

import app.home.ShouldShowCityPrompt
import org.kodein.di.TypeReference

class ProviderTypeToken39 : TypeReference<ShouldShowCityPrompt>()
