package app.di

import app.user.sections.UserCardProvider
import di.core.e0_2

/**
 * A second token class for the same UserCardProvider type as UserCardProviderTypeToken.
 */
class UserCardProviderTypeTokenTwo : e0_2<UserCardProvider>()
