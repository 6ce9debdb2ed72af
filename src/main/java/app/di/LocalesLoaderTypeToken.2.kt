package app.di

import app.settings.LocalesLoader
import di.core.TypeToken

/**
 * A subclass of TypeToken keeps LocalesLoader as its superclass type argument.
 */
public class LocalesLoaderTypeToken : TypeToken<LocalesLoader>()
