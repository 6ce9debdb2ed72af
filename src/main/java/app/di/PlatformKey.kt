package app.di

import di.core.TypeToken
import app.util.Platform

/**
 * Type key used to look up the Platform binding in the container.
 */
class PlatformKey : TypeToken<Platform>()
