package app.di

import app.user.sections.UserProvider
import di.core.TypeToken

/**
 * Type key for the UserProvider binding.
 */
class UserProviderToken : TypeToken<UserProvider>()
