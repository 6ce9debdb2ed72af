package app.di

import app.ride2.UserDataProvider
import org.kodein.di.TypeReference

/**
 * Token subclass whose superclass type argument is UserDataProvider.
 */
class UserDataProviderTypeToken : TypeReference<UserDataProvider>()
