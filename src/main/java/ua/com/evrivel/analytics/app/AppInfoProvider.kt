/*
 * Contract for reading the app's name and version as strings.
 */
package ua.com.evrivel.analytics.app

interface AppInfoProvider {

    fun getAppName(): String

    fun getAppVersion(): String

}
