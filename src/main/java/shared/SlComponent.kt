package shared

import remoteconfig.RemoteConfigProvider
import sl.DeliveryRemoteConfigKeysProvider

/**
 * The delivery ("sl") module's component as injection.DeliveryDataModule binds it: the provider of
 * the module's remote config keys that CombinedRemoteConfigKeys asks the graph for.
 */
typealias SlComponent = DeliveryRemoteConfigKeysProvider

/** The delivery module reads no remote config key of its own. */
object SlComponentImpl : SlComponent {
    override val keys: List<RemoteConfigProvider.ConfigKey> = emptyList()
}
