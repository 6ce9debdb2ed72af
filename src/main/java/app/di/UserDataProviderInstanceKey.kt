package app.di

import app.ride2.UserDataProvider
import org.kodein.di.TypeReference

/**
 * Another UserDataProvider key, a separate class from UserDataProviderKey.
 */
internal class UserDataProviderInstanceKey : TypeReference<UserDataProvider>()
