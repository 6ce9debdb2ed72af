/*
 * Groups a map marker's size, a start-route-point flag and its bubble label view holder with the
 * Marker itself.
 */
package ua.com.renritra.models.map

import com.google.android.gms.maps.model.Marker
import kotlin.Pair
import ua.com.renritra.screen.flow.map.v2.bubble.MapBubbleHelper

data class MarkerWrapper(
    val isStartRoutePoint: Boolean = false,
    val markerSize: Pair<Float, Float>,
    val labelHolder: MapBubbleHelper.LabelViewHolder
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; null until
     * assigned.
     */
    var marker: Marker? = null
}
