/*
 * Captures ChangeLocaleUseCase as a reusable Kodein type token for binding lookup.
 */
package app.di

import app.settings.ChangeLocaleUseCase
import org.kodein.di.TypeReference

class TypeTokenGu : TypeReference<ChangeLocaleUseCase>()
