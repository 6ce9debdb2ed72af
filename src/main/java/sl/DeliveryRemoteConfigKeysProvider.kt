package sl

import remoteconfig.RemoteConfigProvider

/**
 * The remote config keys of the delivery module; app.remoteconfig.CombinedRemoteConfigKeys joins
 * them with the app's keys.
 */
interface DeliveryRemoteConfigKeysProvider {
    val keys: List<RemoteConfigProvider.ConfigKey>
}
