package app.di

import app.user.sections.UserProfileProvider
import di.core.TypeToken

/**
 * Type key for UserProfileProvider, captured through the generic supertype argument.
 */
internal class TypeTokenFz : TypeToken<UserProfileProvider>()
