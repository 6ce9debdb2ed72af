/*
 * Adapts a LatLngInterpolator to Android's TypeEvaluator so that an ObjectAnimator can tween a
 * marker's LatLng position between a start and an end point.
 */
package ua.com.renritra.screen.flow.map.v2.animation

import android.animation.TypeEvaluator

import com.google.android.gms.maps.model.LatLng
import app.map.animation.LatLngInterpolator

internal class LatLngEvaluator(private val interpolator: LatLngInterpolator) :
    TypeEvaluator<LatLng> {
    override fun evaluate(fraction: Float, startValue: LatLng, endValue: LatLng): LatLng {
        return interpolator.interpolate(fraction, startValue, endValue)
    }
}
