package app.di

import app.user.sections.UserProfileProvider
import di.core.TypeToken

/**
 * A third distinct class with the UserProfileProvider type argument.
 */
internal class TypeKeyUserProfileProvider3 : TypeToken<UserProfileProvider>()
