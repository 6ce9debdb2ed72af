package app.di

import app.util.Platform
import di.core.TypeToken

/**
 * Key class whose type argument is Platform, the looked-up type.
 */
internal class PlatformKey : TypeToken<Platform>()
