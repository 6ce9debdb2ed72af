/*
 * Serves config values from an in-memory map. The map is first filled from SharedPreferences or
 * key defaults, then replaced by Firebase Remote Config results. Construction loads the cache and
 * starts an asynchronous fetch-and-activate. On success, fetched values overwrite the map and
 * preferences, the listener is told, and performance collection follows perf_disable. Local
 * setters write straight to both stores, so a later successful fetch overwrites them.
 */
package remoteconfig

import android.content.Context
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import remoteconfig.RemoteConfigProvider.ConfigKey
import remoteconfig.RemoteConfigProvider.ConfigListener
import remoteconfig.RemoteConfigProvider.KeysProvider
import java.util.concurrent.ConcurrentHashMap

internal class RemoteConfigRepository(
    context: Context,
    keysProvider: RemoteConfigProvider.KeysProvider
) : RemoteConfigProvider {

    private val preferences = context.getSharedPreferences("remote_config", Context.MODE_PRIVATE)
    private val fetchedData = ConcurrentHashMap<String, String>()
    /**
     * The performance flag is always appended, so it is cached and fetched along with the caller's
     * keys.
     */
    private val keys = keysProvider.keys + Defaults.PerfDisableKey

    private var listener: ConfigListener? = null
    private var activated = false

    init {
        loadCachedValues()

        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        firebaseRemoteConfig.setConfigSettingsAsync(provideConfigSettings())
        firebaseRemoteConfig.setDefaultsAsync(Defaults.defaultKeys(keysProvider))
        // This runs later; a failed fetch keeps the cached values and leaves activated false.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                applyRemoteValues(firebaseRemoteConfig)
                updatePerformanceCollection()
                activated = true
            }
        }
    }

    private fun loadCachedValues() {
        keys.forEach {
            val key = it.key
            // A persisted value wins over the default: a stored "true" beats the default "false".
            val defaultValue = preferences.getString(it.key, null) ?: it.defaultValue
            fetchedData[key] = defaultValue
        }
    }

    private fun provideConfigSettings() = FirebaseRemoteConfigSettings.Builder()
        .setMinimumFetchIntervalInSeconds(Defaults.updateTimeSeconds)
        .build()

    private fun applyRemoteValues(firebaseRemoteConfig: FirebaseRemoteConfig) {
        preferences.edit().run {
            keys.forEach {
                val key = it.key
                fetchedData[key] = firebaseRemoteConfig.getString(key)
                putString(key, firebaseRemoteConfig.getString(key))
            }
            apply()
        }
        // Fires only after a successful fetch; a listener set afterwards misses that update.
        listener?.onConfigUpdated()
    }

    override fun setValue(key: ConfigKey, value: String) {
        preferences.edit().putString(key.key, value).apply()
        fetchedData[key.key] = value
    }

    override fun getString(key: ConfigKey): String {
        // The assertion holds for every key in keys, but an unregistered key throws.
        return fetchedData[key.key]!!
    }

    override fun getInt(key: ConfigKey): Int {
        // Non-numeric text such as "abc", or an unregistered key, yields 0.
        return try {
            fetchedData[key.key]!!.toInt()
        } catch (ignored: Exception) {
            0
        }
    }

    private fun updatePerformanceCollection() {
        val perfDisabled = getBoolean(Defaults.PerfDisableKey)
        FirebasePerformance.getInstance().isPerformanceCollectionEnabled = !perfDisabled
    }

    override fun getBoolean(key: ConfigKey): Boolean {
        // Only the exact text "true" counts; "TRUE" or "1" reads as false.
        return fetchedData[key.key]!! == "true"
    }

    override fun isActivated(): Boolean {
        return activated
    }

    override fun setListener(configListener: ConfigListener?) {
        this.listener = configListener
    }

    override fun setInt(key: ConfigKey, value: Int) {
        setValue(key, value.toString())
    }

    override fun setBoolean(key: ConfigKey, value: Boolean) {
        setValue(key, value.toString())
    }

    companion object Defaults {

        /**
         * Covers the same keys as keys and gives Firebase each default for when no fetched value
         * exists.
         */
        fun defaultKeys(keysProvider: KeysProvider) =
            (keysProvider.keys + PerfDisableKey).associate { it.key to it.defaultValue }

        /**
         * Sets a minimum fetch interval of one hour, so fetches inside that window reuse
         * Firebase's cached values.
         */
        val updateTimeSeconds: Long
            get() = 3600L

        // Remote flag that turns Firebase Performance collection off
        private object PerfDisableKey : ConfigKey {
            override val key = "perf_disable"
            override val defaultValue = "false"
        }
    }
}
