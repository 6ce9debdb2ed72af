/*
 * Turns a deep-link Uri into a short route point by passing it to a UriLocationMapper built on the
 * injected LocationParser.
 */
package app.ride2

import android.net.Uri
import app.deeplink.LocationParser
import app.mapper.UriLocationMapper
import app.order.ui2.RoutePointShort

class DeepLinkUseCase(private val parser: LocationParser) {

    data class UriParam(val uri: Uri) {
        override fun toString(): String = "Param(uri=$uri)"
    }

    fun parseUri(param: UriParam): RoutePointShort = UriLocationMapper(parser).map(param.uri)
}
