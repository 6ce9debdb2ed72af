package app.di

import app.settings.DebugMenuChecker
import di.core.TypeToken

/**
 * Type key for DebugMenuChecker, captured through the generic supertype for lookups.
 */
internal class TypeTokenEc : TypeToken<DebugMenuChecker>()
