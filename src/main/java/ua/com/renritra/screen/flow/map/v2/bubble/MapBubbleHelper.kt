/*
 * Keeps two route-point bubble views floating over their Google Map markers. setMarkers stores the
 * markers, setGoogleMap supplies the map, and each onCameraIdle call projects every stored marker
 * to screen pixels. It then clamps the point against the root view's edges and bottom padding,
 * shifts a bubble when the two markers sit close vertically, and springs the view there.
 * setGoogleMap must be called before onCameraIdle, because the projection reads the lateinit map.
 */
package ua.com.renritra.screen.flow.map.v2.bubble

import android.content.Context
import android.graphics.Point
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.FloatRange
import androidx.core.content.ContextCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.FloatPropertyCompat
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.Marker
import kotlin.LazyThreadSafetyMode
import ua.com.renritra.R
import ua.com.renritra.domain.models.order.Route
import ua.com.renritra.models.map.MarkerWrapper
import ua.com.renritra.screen.flow.map.v2.EvrivelMapFragment
import ua.com.renritra.uicomponents.util.view.getDimens
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.view.buble.FinishRoutePointBubbleView
import ua.com.renritra.view.buble.StartRoutePointBubbleView

class MapBubbleHelper(context: Context, fragment: EvrivelMapFragment, private val rootView: View) {

    /**
     * Subtracted from the root height to give maxBubbleY, the lowest y treated as on screen.
     */
    private val bottomPadding: Int by lazy(LazyThreadSafetyMode.NONE) { context.getDimens(R.dimen.map_bottom_padding_create_order_step_one) }

    private val startRoutePointBubble = rootView.findViewById<StartRoutePointBubbleView>(R.id.startRoutePointView)
    private val finishRoutePointBubble = rootView.findViewById<FinishRoutePointBubbleView>(R.id.finishRoutePointView)

    /**
     * One spring per axis per bubble; the marker wrappers below force these lazies while being
     * built, so the bubble views must already be looked up.
     */
    private val firstXAnim: SpringAnimation by lazy(LazyThreadSafetyMode.NONE) { createSpringAnimation(startRoutePointBubble, DynamicAnimation.X) }
    private val firstYAnim: SpringAnimation by lazy(LazyThreadSafetyMode.NONE) { createSpringAnimation(startRoutePointBubble, DynamicAnimation.Y) }
    private val secondXAnim: SpringAnimation by lazy(LazyThreadSafetyMode.NONE) { createSpringAnimation(finishRoutePointBubble, DynamicAnimation.X) }
    private val secondYAnim: SpringAnimation by lazy(LazyThreadSafetyMode.NONE) { createSpringAnimation(finishRoutePointBubble, DynamicAnimation.Y) }

    /**
     * The wrapper holds the start/finish flag, the drawable's intrinsic (width, height) in pixels,
     * and the bubble with its springs.
     */
    private val startMarkerWrapper =
        MarkerWrapper(true, loadMarkerSize(R.drawable.ic_map_route_point_first, context), LabelViewHolder(startRoutePointBubble, firstXAnim, firstYAnim))
    private val finishMarkerWrapper =
        MarkerWrapper(false, loadMarkerSize(R.drawable.ic_map_route_point_last, context), LabelViewHolder(finishRoutePointBubble, secondXAnim, secondYAnim))

    /**
     * Read on every use because the projection changes with the camera; it throws if setGoogleMap
     * has not been called yet.
     */
    private val projection: Projection
        get() = googleMap.projection

    private lateinit var googleMap: GoogleMap

    private val rootWidth: Float
        get() = rootView.width.toFloat()

    private val maxBubbleY: Float
        get() = (rootView.height - bottomPadding).toFloat()

    init {
        with(startRoutePointBubble) {
            setCallback(fragment)
        }
        with(finishRoutePointBubble) {
            setCallback(fragment)
        }
        configureSprings()
    }

    /**
     * The wrappers keep their markers, so later camera idles still retarget the hidden views, and
     * only setMarkers makes them visible again.
     */
    fun hideBubbles() {
        with(startRoutePointBubble) { gone() }
        with(finishRoutePointBubble) { gone() }
    }

    fun onCameraIdle() {
        updateBubbles()
    }

    fun setGoogleMap(googleMap: GoogleMap) {
        this.googleMap = googleMap
    }

    /**
     * An empty list throws on markers[0]; any count other than exactly two clears and hides the
     * finish bubble. Nothing moves until the next onCameraIdle.
     */
    fun setMarkers(markers: List<Marker>, route: Route) {
        startMarkerWrapper.marker = markers[0]
        startRoutePointBubble.setRoute(route)
        startRoutePointBubble.visible()

        if (markers.size == 2) {
            finishMarkerWrapper.marker = markers[1]
            finishRoutePointBubble.setRoute(route)
            finishRoutePointBubble.visible()
        } else {
            finishMarkerWrapper.marker = null
            finishRoutePointBubble.gone()
        }
    }

    fun setPoolSelected(isPoolSelected: Boolean) {
        finishRoutePointBubble.setPoolSelected(isPoolSelected)
    }

    /**
     * No bounce and a very high stiffness make each bubble settle almost at once on its new
     * target.
     */
    private fun configureSprings() {
        setSpringDampingRatio(SpringForce.DAMPING_RATIO_NO_BOUNCY)
        setSpringStiffness(55000F)
    }

    /**
     * Distance and order are computed once and shared by both bubbles; with no finish marker its y
     * counts as 0, so distance is the start marker's own y.
     */
    private fun updateBubbles() {
        val distance = getMarkerYDistance(startMarkerWrapper.marker, finishMarkerWrapper.marker)
        val isStartAbove = isStartAboveFinish(startMarkerWrapper.marker, finishMarkerWrapper.marker)
        startMarkerWrapper.marker?.also {
            moveBubble(startMarkerWrapper, distance, isStartAbove)
        }
        finishMarkerWrapper.marker?.also {
            moveBubble(finishMarkerWrapper, distance, isStartAbove)
        }
    }

    private fun <K> createSpringAnimation(obj: K, property: FloatPropertyCompat<K>): SpringAnimation =
        SpringAnimation(obj, property)
            .setSpring(SpringForce())

    /**
     * Screen y grows downward, so the smaller y is higher; equal heights give false, and a missing
     * marker counts as y 0.
     */
    private fun isStartAboveFinish(startMarker: Marker?, finishMarker: Marker?): Boolean {
        val startMarkerY = startMarker?.let { toScreenPoint(it).y.toFloat() } ?: 0F
        val finishMarkerY = finishMarker?.let { toScreenPoint(it).y.toFloat() } ?: 0F

        return startMarkerY < finishMarkerY
    }

    /**
     * Callers pass only wrappers whose marker is non-null. Horizontal clamping, vertical clamping
     * and the overlap offset run in that order, and the result is the view's target left/top for
     * the springs.
     */
    private fun moveBubble(markerWrapper: MarkerWrapper, distance: Float, isStartAbove: Boolean) {
        val labelViewHolder = markerWrapper.labelHolder
        val marker = markerWrapper.marker!!
        val position = toScreenPoint(marker)

        var x = position.x.toFloat()
        x = clampToScreenX(x, labelViewHolder.bubbleView.width)
        var y = position.y.toFloat()
        y = clampYToBounds(y, labelViewHolder.bubbleView.height, markerWrapper.markerSize)

        y = resolveBubbleY(labelViewHolder, distance, markerWrapper, y, isStartAbove)

        labelViewHolder.xAnim.animateToFinalPosition(x)
        labelViewHolder.yAnim.animateToFinalPosition(y)
    }

    private fun setSpringDampingRatio(@FloatRange(from = 0.0, to = 1.0) dampingRatio: Float) {
        firstXAnim.spring.dampingRatio = dampingRatio
        firstYAnim.spring.dampingRatio = dampingRatio
        secondXAnim.spring.dampingRatio = dampingRatio
        secondYAnim.spring.dampingRatio = dampingRatio
    }

    private fun setSpringStiffness(@FloatRange(from = 0.0) stiffness: Float) {
        firstXAnim.spring.stiffness = stiffness
        firstYAnim.spring.stiffness = stiffness
        secondXAnim.spring.stiffness = stiffness
        secondYAnim.spring.stiffness = stiffness
    }

    /**
     * Overlap means the gap is smaller than bubble height plus marker height: with a bubble 80
     * tall and a marker 40 tall, a gap of 100 shifts the bubble and a gap of 130 leaves it.
     */
    private fun resolveBubbleY(labelHolder: LabelViewHolder, distance: Float, wrapper: MarkerWrapper, startY: Float, isStartAbove: Boolean): Float {
        return if (distance < labelHolder.bubbleView.height + wrapper.markerSize.second) {
            applyBubbleOffset(wrapper, isStartAbove, startY, labelHolder)
        } else {
            startY
        }
    }

    /**
     * Centres the bubble over x, except near edges. With rootWidth 1000 and width 200: x 500 gives
     * 400; x 50 gives 0; x 950 gives 800 (right edge at 1000); x 1100 gives 900; x -50 stays; x
     * -300 gives -400. Halving is integer division.
     */
    private fun clampToScreenX(x: Float, bubbleWidth: Int): Float {
        return when {
            x < 0F -> if (x + bubbleWidth < 0F)
                x - bubbleWidth / 2
            else
                x
            x > rootWidth -> x - bubbleWidth
            x < bubbleWidth / 2 -> {
                x - bubbleWidth + Math.abs(x - bubbleWidth)
            }
            rootWidth - x < bubbleWidth / 2 -> {
                x - bubbleWidth / 2 - Math.abs(rootWidth - (x + bubbleWidth / 2))
            }
            else -> x - bubbleWidth / 2
        }
    }

    /**
     * Cases are tried in order. With bubble 80, marker height 40 and maxBubbleY 1300: y 600 gives
     * 480, with the bubble's bottom a marker height above the point; y 100 pins to 0; y 1400 gives
     * 1280; y -50 stays; y -200 gives -240.
     */
    private fun clampYToBounds(y: Float, bubbleHeight: Int, markerSize: Pair<Float, Float>): Float {
        return when {
            y < 0F -> if (y + bubbleHeight < 0F) y - bubbleHeight / 2 else y
            y < markerSize.second + bubbleHeight -> 0F
            y > maxBubbleY -> y - bubbleHeight - markerSize.second
            y < bubbleHeight -> {
                y - bubbleHeight + Math.abs(y - bubbleHeight)
            }
            else -> y - bubbleHeight - markerSize.second
        }
    }

    private fun toScreenPoint(marker: Marker): Point = projection.toScreenLocation(marker.position)

    /**
     * Throws if the drawable cannot be loaded; this class reads only the height.
     */
    private fun loadMarkerSize(@DrawableRes drawableRes: Int, context: Context): Pair<Float, Float> {
        val drawable = ContextCompat.getDrawable(context, drawableRes)!!
        return drawable.intrinsicWidth.toFloat() to drawable.intrinsicHeight.toFloat()
    }

    /**
     * Missing markers count as y 0; screen y values 300 and 420 give 120.
     */
    private fun getMarkerYDistance(firstMarker: Marker?, secondMarker: Marker?): Float {
        val y1 = firstMarker?.let { toScreenPoint(it).y.toFloat() } ?: 0F
        val y2 = secondMarker?.let { toScreenPoint(it).y.toFloat() } ?: 0F

        return Math.abs(y1 - y2)
    }

    /**
     * Runs only for close markers. If start is above, start stays and finish drops by its bubble
     * height, e.g. 480 to 560. Otherwise start drops by its height and finish rises 50 px.
     */
    private fun applyBubbleOffset(wrapper: MarkerWrapper, isStartAbove: Boolean, currentY: Float, holder: LabelViewHolder): Float {
        var y = currentY

        when {
            wrapper.isStartRoutePoint && isStartAbove -> {
            }
            wrapper.isStartRoutePoint -> y += holder.bubbleView.height
            isStartAbove -> y += holder.bubbleView.height
            else -> y -= 50F
        }
        return y
    }

    /**
     * Couples a bubble view with the springs driving its X and Y.
     */
    data class LabelViewHolder(val bubbleView: View, val xAnim: SpringAnimation, val yAnim: SpringAnimation)
}
