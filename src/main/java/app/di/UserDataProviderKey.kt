package app.di

import app.ride2.UserDataProvider
import org.kodein.di.TypeReference

/**
 * Key class typed as UserDataProvider, the type ApiClientProvider builds.
 */
internal class UserDataProviderKey : TypeReference<UserDataProvider>()
