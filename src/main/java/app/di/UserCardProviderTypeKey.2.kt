package app.di

import di.core.TypeToken
import app.user.sections.UserCardProvider

/**
 * Injection key under which UserCardProvider is bound and looked up.
 */
class UserCardProviderTypeKey : TypeToken<UserCardProvider>()
