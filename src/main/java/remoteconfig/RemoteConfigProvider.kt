package remoteconfig

/**
 * Typed reads and local overrides of remote config values, keyed by ConfigKey.
 */
interface RemoteConfigProvider {
    fun getString(key: ConfigKey): String
    fun getInt(key: ConfigKey): Int
    fun getBoolean(key: ConfigKey): Boolean
    fun setValue(key: ConfigKey, value: String)
    fun setInt(key: ConfigKey, value: Int)
    fun setBoolean(key: ConfigKey, value: Boolean)
    fun isActivated(): Boolean
    fun setListener(configListener: ConfigListener?)

    /** A remote key name and the value used until a fetch brings one. */
    interface ConfigKey {
        val key: String
        val defaultValue: String
    }

    interface ConfigListener {
        fun onConfigUpdated()
    }

    interface KeysProvider {
        val keys: List<ConfigKey>
    }
}
