package app.di

import app.user.sections.UserFlagProvider
import di.core.e0_2

/**
 * Type token for looking up UserFlagProvider.
 */
class UserFlagProviderTypeToken : e0_2<UserFlagProvider>()
