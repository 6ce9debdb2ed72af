package app.di

import app.user.sections.UserProfileProvider
import di.core.TypeToken

/**
 * One of several classes keyed to UserProfileProvider; all declare the same type.
 */
class UserProfileProviderTypeToken : TypeToken<UserProfileProvider>()
