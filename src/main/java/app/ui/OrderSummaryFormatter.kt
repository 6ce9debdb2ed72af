package app.ui

import ua.com.renritra.domain.models.order.create.Route
import ua.com.renritra.util.getFullAddress

/**
 * Throws on an empty address list, because first() needs at least one element.
 */
fun Route.formatFirstItemLabel(): String? {
    return points.first().getFullAddress()
}
