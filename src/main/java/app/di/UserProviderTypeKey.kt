package app.di

import di.core.TypeToken
import app.user.sections.UserProvider

/**
 * Injection key under which UserProvider is bound and looked up.
 */
class UserProviderTypeKey : TypeToken<UserProvider>()
