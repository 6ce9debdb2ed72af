package app.di

import app.user.sections.UserCardProvider
import di.core.e0_2

/**
 * A third token class for the same UserCardProvider type.
 */
class UserCardProviderTypeTokenThree : e0_2<UserCardProvider>()
