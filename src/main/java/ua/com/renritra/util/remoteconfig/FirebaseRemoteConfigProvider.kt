/*
 * Serves remote settings from an in-memory map that is filled at construction from
 * SharedPreferences, with hardcoded defaults for any key not stored there. Construction also
 * starts a Firebase fetch. When the fetch succeeds, its values are activated, every key is written
 * to the preferences and performance collection is toggled. The map itself is not refreshed by the
 * fetch, so fetched values reach the getters only on the next construction. Local overrides from
 * updateSetting update both the map and the preferences at once.
 */
package ua.com.renritra.util.remoteconfig

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import ua.com.renritra.data.util.remoteconfig.RemoteConfigKeys
import ua.com.renritra.data.util.remoteconfig.RemoteConfigProvider
import ua.com.renritra.view.holiday.HolidayAssets

class FirebaseRemoteConfigProvider(context: Context) : RemoteConfigProvider {

    companion object {
        /**
         * Passed to fetch as the cache expiry, so a fetch within an hour of the last one reuses
         * cached values.
         */
        val UPDATE_TIME_SECONDS = 3600L
        const val PREFS_NAME = "remote_config"

        /**
         * Hands Firebase one fallback value per key through setDefaults, so getString has a value
         * even for keys that were never fetched.
         */
        fun RemoteConfigKeys.Companion.defaults(): Map<String, String> =
            RemoteConfigKeys.values().associate { it.key to it.defaultValue }

        /**
         * The when covers every enum entry, so each new key needs a default here before the code
         * compiles; booleans are stored as "true" or "false".
         */
        val RemoteConfigKeys.defaultValue: String
            get() = when (this) {
                RemoteConfigKeys.DISABLE_CASH_FOR_OTHER -> "false"
                RemoteConfigKeys.AUTO_OPEN_ACTIVE_ORDER -> "false"
                RemoteConfigKeys.BUSINESS_NOTIFICATION_FREQUENCY -> "5"
                RemoteConfigKeys.MASTERCARD_SOUND_ENABLED -> "false"
                RemoteConfigKeys.DISPATCHING_NUMBER -> "+380000000000"
                RemoteConfigKeys.PERFORMANCE_MONITORING_DISABLED -> "false"
                RemoteConfigKeys.HOLIDAY_ASSETS -> HolidayAssets.Default.value
                RemoteConfigKeys.UNNAMED_ROADS_ENABLED -> "false"
                RemoteConfigKeys.USE_LOST_THINGS_TICKETS -> "false"
                RemoteConfigKeys.USE_ADD_ADDRESS_TICKETS -> "false"
                RemoteConfigKeys.RIDE_CONDITIONS_ENABLED -> "false"
                RemoteConfigKeys.SUPPORT_BY_VIBER_ENABLED -> "false"
                RemoteConfigKeys.SUPPORT_BY_FACEBOOK_ENABLED -> "false"
                RemoteConfigKeys.SUPPORT_BY_TELEGRAM_ENABLED -> "false"
                RemoteConfigKeys.PAYMENT_METHOD_CONFIG -> PaymentSystems.CONFIG_WAYFORPAY
                RemoteConfigKeys.PAYMENT_SYSTEM -> PaymentSystems.PAYMENT_SYSTEM_NONE
                RemoteConfigKeys.GPAY_PAYMENT_PROVIDER -> ""
                RemoteConfigKeys.EVRIVEL_PAYMENT_METHOD -> "false"
                RemoteConfigKeys.INN_APP_UPDATE_ENABLED -> "false"
                RemoteConfigKeys.CONDITIONER_PUSH_DELAY_SECONDS -> "3"
                RemoteConfigKeys.CONDITIONER_SHOWING_CHANCE_PERCENT -> "30"
            }
    }

    private lateinit var remoteConfig: FirebaseRemoteConfig
    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * Holds an entry for every key after init, which is what lets the getters use !!.
     */
    private val fetchedData: HashMap<String, String> = hashMapOf()

    init {
        // Runs first so the getters already work before any fetch completes.
        loadFetchedData()
        FirebaseRemoteConfig.getInstance().run {
            setDefaults(RemoteConfigKeys.defaults())
            setConfigSettingsAsync(createConfigSettings())
            // Assigned before fetch so that saveFetchedData can read it inside the listener.
            remoteConfig = this
            fetch(UPDATE_TIME_SECONDS)
                .addOnCompleteListener { task ->
                    if (!task.isSuccessful) return@addOnCompleteListener
                    activate().addOnCompleteListener {
                        saveFetchedData()
                        applyPerformanceSetting()
                    }
                }
        }
    }

    /**
     * A stored preference wins over the default; toMap writes the pairs into fetchedData.
     */
    private fun loadFetchedData() = RemoteConfigKeys.values()
        .associate { key -> key.key to (prefs.getString(key.key, null) ?: key.defaultValue) }
        .toMap(fetchedData)

    private fun createConfigSettings() = FirebaseRemoteConfigSettings.Builder().build()

    private fun saveFetchedData() {
        prefs.edit {
            RemoteConfigKeys.keys().forEach { putString(it, remoteConfig.getString(it)) }
        }
    }

    private fun applyPerformanceSetting() {
        val disabled = getSettingBoolean(RemoteConfigKeys.PERFORMANCE_MONITORING_DISABLED)
        FirebasePerformance.getInstance().isPerformanceCollectionEnabled = !disabled
    }

    /**
     * Only the exact string "true" counts, so "TRUE" or "1" gives false.
     */
    override fun getSettingBoolean(key: RemoteConfigKeys) = fetchedData[key.key]!! == "true"

    override fun getSettingInt(key: RemoteConfigKeys) = try {
        fetchedData[key.key]!!.toInt()
    } catch (ignored: Exception) {
        0
    }

    override fun getSettingString(key: RemoteConfigKeys) = fetchedData[key.key]!!

    /**
     * An override is visible at once, but a later successful fetch overwrites it in the
     * preferences.
     */
    override fun updateSetting(key: RemoteConfigKeys, value: String) {
        prefs.edit { putString(key.key, value) }
        fetchedData[key.key] = value
    }

    override fun updateSetting(key: RemoteConfigKeys, value: Boolean) {
        updateSetting(key, value.toString())
    }

    override fun updateSetting(key: RemoteConfigKeys, value: Int) {
        updateSetting(key, value.toString())
    }
}
