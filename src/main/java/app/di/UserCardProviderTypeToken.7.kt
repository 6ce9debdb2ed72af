package app.di

import app.user.sections.UserCardProvider
import di.core.e0_2

/**
 * Type token used to look up the UserCardProvider binding.
 */
class UserCardProviderTypeToken : e0_2<UserCardProvider>()
