package app.di

import app.user.sections.UserFlagProvider
import org.kodein.di.TypeReference

/**
 * Type key for the UserFlagProvider binding.
 */
class UserFlagProviderToken : TypeReference<UserFlagProvider>()
