package app.di

import org.kodein.di.TypeReference
import app.util.Platform

/**
 * Type key used to look up the Platform binding in the container.
 */
class PlatformKey : TypeReference<Platform>()
