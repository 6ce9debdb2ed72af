package app.di

import app.user.sections.UserStateProvider
import di.core.TypeToken

/**
 * Type key for UserStateProvider, captured through the generic supertype argument.
 */
internal class TypeTokenF8 : TypeToken<UserStateProvider>()
