package app.di

import app.user.sections.UserProvider
import org.kodein.type.TypeReference

/**
 * Same target as UserProviderTypeToken2; both resolve UserProvider.
 */
class UserProviderTypeToken : TypeReference<UserProvider>()
