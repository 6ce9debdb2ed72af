package app.di

import app.user.sections.UserStateProvider
import di.core.TypeToken

/**
 * Type key for the UserStateProvider binding.
 */
class UserStateProviderToken : TypeToken<UserStateProvider>()
