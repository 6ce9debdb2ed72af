package app.di

import app.userprefs.PreferencesSyncer
import di.core.TypeToken

/**
 * Type key for PreferencesSyncer, captured through the generic supertype argument.
 */
internal class TypeTokenFc : TypeToken<PreferencesSyncer>()
