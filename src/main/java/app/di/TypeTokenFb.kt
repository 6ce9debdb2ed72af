package app.di

import di.core.TypeToken
import scheduling.TimeUpdater

/**
 * Type key for TimeUpdater, captured through the generic supertype argument.
 */
internal class TypeTokenFb : TypeToken<TimeUpdater>()
