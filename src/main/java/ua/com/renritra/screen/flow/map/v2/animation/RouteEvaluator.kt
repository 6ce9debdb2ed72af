/*
 * Interpolates latitude and longitude linearly and independently; for example, t = 0.5 between (0,
 * 0) and (10, 20) gives (5, 10).
 */
package ua.com.renritra.screen.flow.map.v2.animation

import android.animation.TypeEvaluator

import com.google.android.gms.maps.model.LatLng

class RouteEvaluator : TypeEvaluator<LatLng> {
    override fun evaluate(t: Float, startPoint: LatLng, endPoint: LatLng): LatLng {
        val lat = startPoint.latitude + t * (endPoint.latitude - startPoint.latitude)
        val lng = startPoint.longitude + t * (endPoint.longitude - startPoint.longitude)

        return LatLng(lat, lng)
    }
}
