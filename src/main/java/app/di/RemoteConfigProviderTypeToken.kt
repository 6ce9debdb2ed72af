package app.di

import di.core.TypeToken
import remoteconfig.RemoteConfigProvider

/**
 * Token subclass whose superclass type argument is RemoteConfigProvider.
 */
class RemoteConfigProviderTypeToken : TypeToken<RemoteConfigProvider>()
