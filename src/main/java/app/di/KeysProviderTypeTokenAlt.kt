package app.di

import di.core.TypeToken
import remoteconfig.RemoteConfigProvider

/**
 * Describes the same KeysProvider type as KeysProviderTypeToken.
 */
class KeysProviderTypeTokenAlt : TypeToken<RemoteConfigProvider.KeysProvider>()
