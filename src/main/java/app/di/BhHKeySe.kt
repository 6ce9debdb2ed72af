package app.di

import app.user.sections.UserFlagProvider
import di.core.TypeToken

/**
 * Type key for UserFlagProvider, held in the generic supertype.
 */
internal class BhHKeySe : TypeToken<UserFlagProvider>()
