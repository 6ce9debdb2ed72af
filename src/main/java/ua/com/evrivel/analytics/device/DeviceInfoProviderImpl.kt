/*
 * Reads device details once at construction, and every getter returns the cached string.
 */
package ua.com.evrivel.analytics.device

import android.content.res.Resources
import android.os.Build
import androidx.core.os.ConfigurationCompat

internal class DeviceInfoProviderImpl : DeviceInfoProvider {

    /**
     * Takes the language of the first system locale; the !! throws if no first locale is returned,
     * so construction fails.
     */
    private val deviceLocale =
        ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]!!.language
    /**
     * Holds the API level as text, so level 33 becomes "33".
     */
    private val androidVersion = Build.VERSION.SDK_INT.toString()
    private val manufacturer = Build.MANUFACTURER ?: "No info"
    private val model = Build.MODEL ?: "No info"

    override fun getDeviceLocale(): String {
        return deviceLocale
    }

    override fun getAndroidVersion(): String {
        return androidVersion
    }

    override fun getDeviceManufacturer(): String {
        return manufacturer
    }

    override fun getDeviceModel(): String {
        return model
    }
}
