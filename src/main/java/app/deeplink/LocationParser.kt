package app.deeplink

import android.net.Uri
import app.driver.LatLng2

/**
 * Reads a place out of a deep-link or geo Uri: its coordinates when the Uri carries them, else the
 * text the place was searched by. Either side of the pair may be null.
 */
interface LocationParser {
    fun parse(uri: Uri): Pair<LatLng2?, String?>
}
