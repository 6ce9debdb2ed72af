package remoteconfig

/**
 * The remote config keys of one module; app.remoteconfig.CombinedRemoteConfigKeys joins them with
 * the app's RemoteConfigKey values.
 */
interface RemoteConfigKeysProvider {
    val keys: List<RemoteConfigProvider.ConfigKey>
}
