package app.di

import app.user.sections.UserProfileProvider
import di.core.TypeToken

/**
 * Token subclass whose superclass type argument is UserProfileProvider.
 */
class UserProfileProviderTypeToken : TypeToken<UserProfileProvider>()
