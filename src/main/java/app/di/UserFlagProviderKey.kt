package app.di

import di.core.TypeToken
import app.user.sections.UserFlagProvider

/**
 * Type key used to look up the UserFlagProvider binding in the container.
 */
class UserFlagProviderKey : TypeToken<UserFlagProvider>()
