package remoteconfig

/**
 * The base module's own keys. Every key the code reads goes through abtest.RemoteConfigKey, which
 * CombinedRemoteConfigKeys already lists, and RemoteConfigRepository adds its performance flag
 * itself, so the base module adds none.
 */
object DefaultConfigKeys : RemoteConfigKeysProvider {
    override val keys: List<RemoteConfigProvider.ConfigKey> = emptyList()
}
