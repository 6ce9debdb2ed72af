package app.di

import app.user.sections.UserProvider
import di.core.TypeToken

/**
 * Token subclass whose superclass type argument is UserProvider.
 */
class UserProviderTypeToken : TypeToken<UserProvider>()
