package remoteconfig

/**
 * Remote settings by key: each key names its remote value and the default used until a fetch
 * brings one. Listeners hear once the fetched values are loaded.
 */
interface RemoteConfigProvider {

    val isLoaded: Boolean

    fun addListener(configListener: ConfigListener)

    fun getString(key: ConfigKey): String
    fun getInt(key: ConfigKey): Int
    fun getBoolean(key: ConfigKey): Boolean

    fun putString(key: ConfigKey, value: String)
    fun putInt(key: ConfigKey, value: Int)
    fun putBoolean(key: ConfigKey, value: Boolean)

    interface ConfigKey {
        val key: String
        val defaultValue: String
    }

    interface ConfigListener {
        fun onConfigLoaded()
    }

    interface KeysProvider {
        val keys: List<ConfigKey>
    }
}
