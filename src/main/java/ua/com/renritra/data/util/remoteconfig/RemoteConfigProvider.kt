/*
 * Reads and overrides remote-config values by RemoteConfigKeys, with one update method and one get
 * method for each value type: Boolean, String and Int.
 */
package ua.com.renritra.data.util.remoteconfig

interface RemoteConfigProvider {
    fun updateSetting(key: RemoteConfigKeys, value: Boolean)
    fun updateSetting(key: RemoteConfigKeys, value: String)
    fun updateSetting(key: RemoteConfigKeys, value: Int)

    fun getSettingBoolean(key: RemoteConfigKeys): Boolean
    fun getSettingString(key: RemoteConfigKeys): String
    fun getSettingInt(key: RemoteConfigKeys): Int
}
