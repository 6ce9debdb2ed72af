/*
 * Contract for device locale, Android version, model and manufacturer strings.
 */
package ua.com.evrivel.analytics.device

interface DeviceInfoProvider {

    fun getDeviceLocale(): String

    fun getAndroidVersion(): String

    fun getDeviceModel(): String

    fun getDeviceManufacturer(): String

}
