package app.di

import di.core.e0_2
import app.user.sections.UserProfileProvider

/**
 * Fixes UserProfileProvider as the generic argument so it stays readable at runtime.
 */
class UserProfileProviderTypeToken : e0_2<UserProfileProvider>()
