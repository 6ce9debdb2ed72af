package app.di

import app.user.sections.UserStateProvider
import di.core.TypeToken

/**
 * Token subclass whose superclass type argument is UserStateProvider.
 */
class UserStateProviderTypeToken : TypeToken<UserStateProvider>()
