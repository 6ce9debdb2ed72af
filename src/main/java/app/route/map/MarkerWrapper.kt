/*
 * Pairs a map label holder and marker size with a start-point flag; marker stays null until
 * assigned.
 */
package app.route.map

import com.google.android.gms.maps.model.Marker
import map.routebubble.RouteBubblesPresenter.LabelViewHolder
import cb.Pair

data class MarkerWrapper(
    val isStartRoutePoint: Boolean,
    val markerSize: Pair<Float, Float>,
    val labelHolder: LabelViewHolder,
) {
    var marker: Marker? = null
}
