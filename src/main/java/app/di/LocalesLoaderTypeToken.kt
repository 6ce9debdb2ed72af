/*
 * Captures LocalesLoader as a reified Kodein key through the superclass's type argument.
 */
package app.di

import app.settings.LocalesLoader
import org.kodein.di.TypeReference

internal class LocalesLoaderTypeToken : TypeReference<LocalesLoader>()
