package app.di

import app.ride2.UserDataProvider
import di.core.TypeToken

/**
 * Token subclass whose superclass type argument is UserDataProvider.
 */
class UserDataProviderTypeToken : TypeToken<UserDataProvider>()
