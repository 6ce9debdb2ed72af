package app.ui

import app.util.formatFullAddress
import routing.Route

/**
 * Throws on an empty address list, because first() needs at least one element.
 */
fun Route.formatFirstItemLabel(): String? {
    return formatFullAddress(addresses.first())
}
