/*
 * Holds the number of places used when rounding locations.
 */
package ua.com.renritra.domain.util

object LocationConstants {
    const val ROUND_TO_PLACES = 5
}
