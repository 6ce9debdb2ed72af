package app.di

import app.ride2.UserDataProvider
import di.core.TypeToken

/**
 * Another UserDataProvider key, a separate class from UserDataProviderKey.
 */
internal class UserDataProviderInstanceKey : TypeToken<UserDataProvider>()
