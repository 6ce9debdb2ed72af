package app.di

import app.userprefs.PreferenceFetcher
import di.core.TypeToken

/**
 * Type key for PreferenceFetcher, captured through the generic supertype argument.
 */
internal class TypeTokenF9 : TypeToken<PreferenceFetcher>()
