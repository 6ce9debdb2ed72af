/*
 * Returns a holiday mode's overlay markers from its primary config when primary is true, otherwise
 * from its secondary config.
 */
package app.holiday

import map.marker.CarFeature

private fun HolidayMode.selectConfig(primary: Boolean): CollaborationConfig {
    return when {
        primary -> primaryConfig
        else -> secondaryConfig
    }
}

fun HolidayMode.getMapMarkers(primary: Boolean): List<CarFeature> = selectConfig(primary).overlayMapMarkers
