/*
 * Contract for fetching the latest known location as a Location value.
 */
package ua.com.evrivel.analytics.location

interface LocationProvider {
    fun getLocation(): Location
}
