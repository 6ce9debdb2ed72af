package app.di

import app.user.sections.UserProvider
import di.core.TypeToken

/**
 * Names the same UserProvider type as UserProviderTypeToken.
 */
class UserProviderTypeRef : TypeToken<UserProvider>()
