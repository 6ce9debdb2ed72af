/*
 * Supplies the app id that ThreadedApi sends in the client_id header.
 */
package ua.com.evrivel.analytics.app

interface AppIdProvider {
    fun getAppId(): String
}
