/*
 * Extracts a location from a Uri. Coordinates are first looked for between the fourth character
 * and any '?'. Failing that, they are looked for in the q= query value. If that value holds no
 * coordinates, it is returned as the text result instead.
 */
package app.deeplink

import android.net.Uri
import app.driver.LatLng2

class UriLocationParser : LocationParser {

    private fun parseCoordinates(latitudeAndLongitudeStr: String): LatLng2? {
        var truncated = latitudeAndLongitudeStr
        val index = truncated.indexOf('(')
        if (index != -1) {
            truncated = truncated.substring(0, index)
        }
        return truncated
            .split(*charArrayOf(',')).mapNotNull {
                it.toDoubleOrNull()
                    .takeIf { d -> d != 0.0 }
            }
            .takeIf { it.size == 2 }
            ?.let {
                LatLng2(it[0], it[1])
            }
    }

    override fun parse(uri: Uri): Pair<LatLng2?, String?> {
        val parsedUri = uri.toString()
        return if (uri.query == null) {
            parseCoordinates(parsedUri.substring(4)) to null
        } else {
            val latitudeAndLongitudeStr = parsedUri.run {
                substring(4, indexOf('?'))
            }
            parseCoordinates(latitudeAndLongitudeStr)?.let {
                it to null
            } ?: kotlin.run {
                val query = uri.query?.split(*charArrayOf('&'))?.firstOrNull {
                    it.startsWith("q=", true)
                }?.substring(2)
                val rr = query?.let { parseCoordinates(it) }
                if (rr == null) null to query
                else rr to null
            }
        }
    }
}
