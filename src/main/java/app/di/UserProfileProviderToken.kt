package app.di

import app.user.sections.UserProfileProvider
import di.core.TypeToken

/**
 * Captures UserProfileProvider as a reified type key for container lookups.
 */
internal class UserProfileProviderToken : TypeToken<UserProfileProvider>()
