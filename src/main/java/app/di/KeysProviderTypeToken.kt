package app.di

import di.core.TypeToken
import remoteconfig.RemoteConfigProvider

/**
 * The subclass keeps the nested KeysProvider type for lookup.
 */
class KeysProviderTypeToken : TypeToken<RemoteConfigProvider.KeysProvider>()
