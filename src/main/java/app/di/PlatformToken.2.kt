package app.di

import app.util.Platform
import di.core.TypeToken

/**
 * Captures Platform as a reified type key for container lookups.
 */
internal class PlatformToken : TypeToken<Platform>()
