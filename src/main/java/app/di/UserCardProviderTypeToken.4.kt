package app.di

import app.user.sections.UserCardProvider
import di.core.TypeToken

/**
 * Key for UserCardProvider in the di.core container.
 */
class UserCardProviderTypeToken : TypeToken<UserCardProvider>()
