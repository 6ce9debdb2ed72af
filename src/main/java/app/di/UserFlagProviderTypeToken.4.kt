package app.di

import app.user.sections.UserFlagProvider
import di.core.e0_2

/**
 * Type token used to look up the UserFlagProvider binding.
 */
class UserFlagProviderTypeToken : e0_2<UserFlagProvider>()
