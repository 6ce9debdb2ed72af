/*
 * Subclassing TypeReference keeps the nested RemoteConfigProvider.KeysProvider type at runtime for
 * lookups.
 */
package app.di

import org.kodein.di.TypeReference
import remoteconfig.RemoteConfigProvider

class KeysProviderTypeToken : TypeReference<RemoteConfigProvider.KeysProvider>()
