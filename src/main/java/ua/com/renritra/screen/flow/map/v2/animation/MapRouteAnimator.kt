/*
 * animateRoute first clears whatever the shared instance drew before. It then adds the full route
 * as a background line and a foreground line holding only the first point, and a repeating
 * animator grows that foreground through ever longer prefixes of the route. stopAnimation cancels
 * the animator, removes both lines and nulls all three fields, so it can be called any number of
 * times.
 */
package ua.com.renritra.screen.flow.map.v2.animation

import android.animation.ValueAnimator
import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import ua.com.renritra.R
import ua.com.renritra.uicomponents.util.view.getColorByRes
import ua.com.renritra.uicomponents.util.view.getDimens

/**
 * Draws a route and lets a second line run along it from the first point to the last, again and
 * again, until stopAnimation. One shared instance, so a new route stops the previous animation.
 */
class MapRouteAnimator private constructor() {

    private var animator: ValueAnimator? = null
    private var foregroundPolyline: Polyline? = null
    private var backgroundPolyline: Polyline? = null

    fun animateRoute(map: GoogleMap, route: List<LatLng>, context: Context) {
        stopAnimation()
        // A route of fewer than two points draws nothing, but the previous route is still cleared.
        if (route.size < 2) return

        val width = context.getDimens(R.dimen.width_route).toFloat()
        backgroundPolyline = map.addPolyline(PolylineOptions().addAll(route).color(context.getColorByRes(R.color.route)).width(width))
        val foreground = map.addPolyline(PolylineOptions().add(route.first()).color(context.getColorByRes(R.color.graphite)).width(width))
        foregroundPolyline = foreground

        // Example with 5 points: values run 1 to 5 over 2000 ms, and subList's end is exclusive,
        // so value 3 shows the first three points and 5 the whole route. Then it starts again from
        // 1.
        animator = ValueAnimator.ofInt(1, route.size).apply {
            duration = ROUTE_ANIMATION_DURATION
            repeatCount = ValueAnimator.INFINITE
            // The listener captures the local line, not the field.
            addUpdateListener { foreground.points = route.subList(0, it.animatedValue as Int) }
            start()
        }
    }

    fun stopAnimation() {
        animator?.cancel()
        animator = null
        foregroundPolyline?.remove()
        foregroundPolyline = null
        backgroundPolyline?.remove()
        backgroundPolyline = null
    }

    companion object {
        private const val ROUTE_ANIMATION_DURATION = 2000L

        /**
         * With the private constructor, this is the only instance.
         */
        private val instance = MapRouteAnimator()

        @JvmStatic
        fun getInstance(): MapRouteAnimator = instance
    }
}
