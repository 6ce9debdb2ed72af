package app.di

import org.kodein.di.TypeReference
import app.user.sections.UserFlagProvider

/**
 * Type key used to look up the UserFlagProvider binding in the container.
 */
class UserFlagProviderKey : TypeReference<UserFlagProvider>()
