package app.di

import app.ride2.AppFlagProvider
import di.core.TypeToken

/**
 * Type key for AppFlagProvider, captured through the generic supertype argument.
 */
internal class TypeTokenFk : TypeToken<AppFlagProvider>()
