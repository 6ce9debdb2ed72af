package app.di

import app.user.sections.UserCardProvider
import di.core.e0_2

/**
 * Type token for looking up UserCardProvider.
 */
class UserCardProviderTypeToken : e0_2<UserCardProvider>()
