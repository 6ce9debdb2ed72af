/*
 * Lets an animator move a map position by blending start and end coordinates.
 */
package app.map2

import android.animation.TypeEvaluator
import com.google.android.gms.maps.model.LatLng

class LatLngEvaluator : TypeEvaluator<LatLng> {
    override fun evaluate(fraction: Float, startPoint: LatLng, endPoint: LatLng): LatLng {
        // Linear blend per axis, e.g. fraction 0.25 from latitude 10 to 20 gives 12.5.
        val lat = startPoint.latitude + ((endPoint.latitude - startPoint.latitude) * fraction)
        val lng = startPoint.longitude + ((endPoint.longitude - startPoint.longitude) * fraction)
        return LatLng(lat, lng)
    }
}
