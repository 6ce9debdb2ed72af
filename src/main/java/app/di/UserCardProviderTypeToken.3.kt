package app.di

import app.user.sections.UserCardProvider
import di.core.e0_2

/**
 * Fixes UserCardProvider as the generic argument so it stays readable at runtime.
 */
class UserCardProviderTypeToken : e0_2<UserCardProvider>()
