package app.di

import app.settings.LocalesLoader
import di.core.e0_2

/**
 * Key type token for the LocalesLoader binding in this module.
 */
internal class LocalesLoaderTypeToken : e0_2<LocalesLoader>()
