package app.di

import app.ride2.UserDataProvider
import di.core.TypeToken

/**
 * Key class typed as UserDataProvider, the type ApiClientProvider builds.
 */
internal class UserDataProviderKey : TypeToken<UserDataProvider>()
