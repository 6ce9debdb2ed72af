package app.di

import app.user.sections.UserCardProvider
import di.core.TypeToken

/**
 * Type key for UserCardProvider, with the same type as UserCardProviderTypeKey.
 */
class UserCardProviderKey : TypeToken<UserCardProvider>()
