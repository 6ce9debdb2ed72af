/*
 * Three string constants that name address source types.
 */
package ua.com.renritra.domain.util

object AddressSourceType {
    const val OSM = "OSM"
    const val GOOGLE = "Google"
    const val EVRIVEL = "Evrivel"
}
