/*
 * Holds an elevation value and an elevation offset shared by UI code.
 */
package ua.com.renritra.domain.appconfig

object UIParameters {
    const val ELEVATION = 4
    const val ELEVATION_OFFSET = 56
}
