package app.di

import di.core.TypeToken
import app.user.sections.UserStateProvider

/**
 * Injection key under which UserStateProvider is bound and looked up.
 */
class UserStateProviderTypeKey : TypeToken<UserStateProvider>()
