/*
 * Blends two coordinates linearly by fraction, with latitude and longitude handled as separate
 * plain numbers. For example, fraction 0.5 between (0,0) and (10,20) gives (5,10).
 */
package app.map.animation

import com.google.android.gms.maps.model.LatLng

interface LatLngInterpolator {
    fun interpolate(fraction: Float, startValue: LatLng, endValue: LatLng): LatLng

    class DefaultLatLngInterpolator : LatLngInterpolator {
        override fun interpolate(fraction: Float, startValue: LatLng, endValue: LatLng): LatLng {
            val lat = (endValue.latitude - startValue.latitude) * fraction + startValue.latitude
            val lng = (endValue.longitude - startValue.longitude) * fraction + startValue.longitude
            return LatLng(lat, lng)
        }
    }
}
