/*
 * Merges remote-config keys from three sources into one list: the RemoteConfigKey enum values
 * first, then the base provider's keys, then the delivery provider's keys.
 */
package app.remoteconfig

import androidx.compose.runtime.internal.StabilityInferred
import abtest.RemoteConfigKey
import remoteconfig.RemoteConfigKeysProvider
import remoteconfig.RemoteConfigProvider
import sl.DeliveryRemoteConfigKeysProvider

@StabilityInferred(parameters = 0)
class CombinedRemoteConfigKeys(
        baseRemoteConfigKeysProvider: RemoteConfigKeysProvider,
        deliveryRemoteConfigKeysProvider: DeliveryRemoteConfigKeysProvider
) : RemoteConfigProvider.KeysProvider {
    /**
     * Built once at construction; plain concatenation keeps any duplicate keys.
     */
    override val keys: List<RemoteConfigProvider.ConfigKey> =
            RemoteConfigKey.values().toList() + baseRemoteConfigKeysProvider.keys + deliveryRemoteConfigKeysProvider.keys
}
