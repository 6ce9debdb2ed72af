package app.di

import app.user.sections.UserCardProvider
import org.kodein.di.TypeReference

/**
 * Type key for UserCardProvider, with the same type as UserCardProviderTypeKey.
 */
class UserCardProviderKey : TypeReference<UserCardProvider>()
