/*
 * Immutable latitude and longitude pair, with value equality from the data class.
 */
package ua.com.evrivel.analytics.location

data class Location(val lat: Double, val lng: Double)
