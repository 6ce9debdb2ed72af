package app.di

import app.analytics5.ScreenTracker
import di.core.TypeToken

/**
 * Type key for ScreenTracker, captured through the generic supertype argument.
 */
internal class TypeTokenFe : TypeToken<ScreenTracker>()
