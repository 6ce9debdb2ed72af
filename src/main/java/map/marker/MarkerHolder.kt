/*
 * Pairs a map marker, possibly null, with the icon variant it shows.
 */
package map.marker

import com.google.android.gms.maps.model.Marker

class MarkerHolder(val marker: Marker?, val markerData: MarkerIcon)
