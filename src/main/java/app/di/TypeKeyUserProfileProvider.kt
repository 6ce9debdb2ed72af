package app.di

import app.user.sections.UserProfileProvider
import di.core.TypeToken

/**
 * Empty subclass so the UserProfileProvider type argument stays in the class signature and can act
 * as a key.
 */
internal class TypeKeyUserProfileProvider : TypeToken<UserProfileProvider>()
