/*
 * Holds a holiday mode's overlay map markers, an empty list by default.
 */
package app.holiday

import map.marker.CarFeature

data class CollaborationConfig(
    val overlayMapMarkers: List<CarFeature> = emptyList(),
)
