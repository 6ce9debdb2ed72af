package app.di

import app.user.sections.UserProvider
import org.kodein.type.TypeReference

/**
 * Same target as UserProviderTypeToken; both resolve UserProvider.
 */
class UserProviderTypeToken2 : TypeReference<UserProvider>()
