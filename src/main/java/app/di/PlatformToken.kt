package app.di

import app.util.Platform
import di.core.TypeToken

/**
 * Key for Platform; ServicePreferencesProviderProvider resolves its system argument through it.
 */
class PlatformToken : TypeToken<Platform>()
