/*
 * Captures ChangeLocaleUseCase, the type that ProviderBindingF1 builds.
 */
package app.di

import app.settings.ChangeLocaleUseCase
import org.kodein.di.TypeReference

internal class TypeTokenG1 : TypeReference<ChangeLocaleUseCase>()
