/*
 * A second token that yields the same RemoteConfigProvider.KeysProvider runtime type as
 * KeysProviderTypeToken.
 */
package app.di

import org.kodein.di.TypeReference
import remoteconfig.RemoteConfigProvider

class KeysProviderTypeTokenAlt : TypeReference<RemoteConfigProvider.KeysProvider>()
