/*
 * Bundles the resource ids a holiday theme uses for loaders, pins, string-keyed car-type icon
 * maps, map markers and home-screen easter eggs. Every field has a default, so a theme overrides
 * only what differs, and holidayMapMarkers alone can be reassigned later.
 */
package app.holiday

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import map.marker.CarFeature
import ua.com.renritra.R

data class HolidayAssetConfig(
    @RawRes val riderLoader: Int = R.raw.loader_default,
    @RawRes val pinAddress: Int = R.raw.pin_address,
    @RawRes val pinSearchingCar: Int = R.raw.pin_searching,
    val carTypesAnimation: Map<String, Int> = getCarAnimations(),
    val carTypesActive: Map<String, Int> = get3dIcons(),
    val carTypesInfo: Map<String, Int> = getInfoIcons(),
    @DrawableRes val pinSearchingOverlay: Int = 0,
    val carTypesIconOverlay: Map<String, Int> = hashMapOf(),
    var holidayMapMarkers: List<CarFeature> = emptyList(),
    val homeScreenEasterEggs: List<HolidayTheme.HomeEasterEgg> = emptyList(),
)
