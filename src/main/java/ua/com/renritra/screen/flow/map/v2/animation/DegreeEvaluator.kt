/*
 * Adapts a DegreeInterpolator to Android's TypeEvaluator so that an ObjectAnimator can tween a
 * Float angle, such as a marker's rotation.
 */
package ua.com.renritra.screen.flow.map.v2.animation

import android.animation.TypeEvaluator
import app.map.animation.DegreeInterpolator

internal class DegreeEvaluator(private val interpolator: DegreeInterpolator) :
    TypeEvaluator<Float> {
    override fun evaluate(fraction: Float, startValue: Float?, endValue: Float?): Float? {
        return interpolator.interpolate(fraction, startValue, endValue)
    }
}
