package app.di

import app.user.sections.UserFlagProvider
import di.core.TypeToken

/**
 * Type key for the UserFlagProvider binding.
 */
class UserFlagProviderToken : TypeToken<UserFlagProvider>()
