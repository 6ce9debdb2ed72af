package app.di

import app.settings.LocalesLoader
import di.core.TypeToken

/**
 * Key for LocalesLoader in the di.core container.
 */
class LocalesLoaderTypeToken : TypeToken<LocalesLoader>()
