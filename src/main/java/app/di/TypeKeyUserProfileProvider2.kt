package app.di

import app.user.sections.UserProfileProvider
import di.core.TypeToken

/**
 * A separate class from TypeKeyUserProfileProvider, with the same UserProfileProvider type
 * argument.
 */
internal class TypeKeyUserProfileProvider2 : TypeToken<UserProfileProvider>()
