package app.di

import app.user.sections.UserProvider
import di.core.TypeToken

/**
 * Type key for UserProvider; UserProviderTypeRef declares the same generic type.
 */
class UserProviderTypeToken : TypeToken<UserProvider>()
