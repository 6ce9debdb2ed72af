/*
 * Keeps two floating bubble views, one for the start route point and one for the finish, attached
 * to their map markers. The caller supplies the map through setGoogleMap and the markers through
 * setMarkers. On refresh each marker is projected to screen pixels, and its bubble is clamped
 * inside the root view and shifted when the two markers are vertically close. The bubble view's X
 * and Y are then sprung toward that target. The four spring animations are built lazily from the
 * bubble views and tuned once during construction, so the views must be looked up before the
 * wrappers that force those springs.
 */
package map.routebubble

import maps.GoogleMap
import maps.Projection

import route.Route

import android.content.Context
import android.graphics.Point
import android.view.View

import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.FloatPropertyCompat
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

import app.map.RouteBubblesView
import app.route.map.MarkerWrapper

import ext.getDimenPixelSize
import ext.getDrawableCompat
import app.ui.ext.hide
import app.ui.ext.show

import com.google.android.gms.maps.model.Marker

import kotlin.math.abs

import ua.com.renritra.R
import ua.com.renritra.domain.models.SelectedProduct
import ua.com.renritra.screen.flow.map.v2.EvrivelMapFragment
import ua.com.renritra.view.buble.FinishRoutePointBubbleView
import ua.com.renritra.view.buble.StartRoutePointBubbleView

class RouteBubblesPresenter(
    context: Context,
    fragment: EvrivelMapFragment,
    private val rootView: View,
) : RouteBubblesView {
    private val projection: Projection
        get() = googleMap.projection
    /**
     * Space reserved at the bottom of the map; bottomLimit subtracts it from the root height.
     */
    private val bottomPadding by lazy(LazyThreadSafetyMode.NONE) {
        context.getDimenPixelSize(R.dimen.map_bottom_padding_create_order_step_one_default)
    }
    private val viewWidth: Float
        get() = rootView.width.toFloat()

    private val bottomLimit: Float
        get() = (rootView.height - bottomPadding).toFloat()

    private val startRoutePointView = rootView.findViewById<StartRoutePointBubbleView>(R.id.startRoutePointView)
    private val finishRoutePointView = rootView.findViewById<FinishRoutePointBubbleView>(R.id.finishRoutePointView)

    private val startXAnimation by lazy(LazyThreadSafetyMode.NONE) { startRoutePointView.springAnimationFor(DynamicAnimation.X) }
    private val startYAnimation by lazy(LazyThreadSafetyMode.NONE) { startRoutePointView.springAnimationFor(DynamicAnimation.Y) }
    private val finishXAnimation by lazy(LazyThreadSafetyMode.NONE) { finishRoutePointView.springAnimationFor(DynamicAnimation.X) }
    private val finishYAnimation by lazy(LazyThreadSafetyMode.NONE) { finishRoutePointView.springAnimationFor(DynamicAnimation.Y) }

    /**
     * Groups a bubble view with the two springs that drive its X and Y.
     */
    data class LabelViewHolder(
        val bubbleView: View,
        val xAnim: SpringAnimation,
        val yAnim: SpringAnimation
    )

    private val startBubble = MarkerWrapper(
        true,
        getDrawableSize(R.drawable.ic_map_route_point_first, context),
        LabelViewHolder(
            startRoutePointView,
            startXAnimation,
            startYAnimation
        )
    )
    private val finishBubble = MarkerWrapper(
        false,
        getDrawableSize(R.drawable.ic_map_route_point_last, context),
        LabelViewHolder(
            finishRoutePointView,
            finishXAnimation,
            finishYAnimation
        )
    )

    /**
     * Set by setGoogleMap; reading projection, and so calling refresh, before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var googleMap: GoogleMap

    /**
     * markers[0] must exist, so an empty list throws; only a list of exactly two shows the finish
     * bubble, and any other size hides it.
     */
    override fun setMarkers(markers: List<Marker?>, route: Route) {
        startBubble.marker = markers[0]
        startRoutePointView.setRoute(route)
        startRoutePointView.show()

        if (markers.size == 2) {
            finishBubble.marker = markers[1]
            finishRoutePointView.setRoute(route)
            finishRoutePointView.show()
        } else {
            finishRoutePointView.hide()
        }
    }

    override fun setSelectedProductEta(eta: Long?) {
        startRoutePointView.setSelectedProductEta(eta)
    }

    override fun setEstimate(estimate: Float?, eta: Long?) {
        finishRoutePointView.setEstimate(estimate, eta)
    }

    override fun refresh() = updateBubbles()

    init {
        startRoutePointView.setCallback(fragment)
        finishRoutePointView.setCallback(fragment)

        initSprings()
    }

    fun hideBubbles() {
        startRoutePointView.hide()
        finishRoutePointView.hide()
    }

    fun setGoogleMap(googleMap: GoogleMap) {
        this.googleMap = googleMap
    }

    fun setSelectedProduct(selectedProduct: SelectedProduct) {
        finishRoutePointView.setProductSelected(selectedProduct)
    }

    private fun updateBubbles() {
        // Both helpers treat a missing marker as screen y 0.
        val markerDistance = markerYDistance(startBubble.marker, finishBubble.marker)
        val topBubble = isFirstMarkerHigher(startBubble.marker, finishBubble.marker)
        startBubble.marker?.let { positionBubble(startBubble, markerDistance, topBubble) }
        finishBubble.marker?.let { positionBubble(finishBubble, markerDistance, topBubble) }
    }

    /**
     * Smaller screen y means higher on screen; start at y 300 and finish at y 500 gives true,
     * while equal heights give false.
     */
    private fun isFirstMarkerHigher(topKey: Marker?, bottomKey: Marker?): Boolean {
        return (topKey?.let { toScreenPoint(it).y.toFloat() } ?: 0f) < (bottomKey?.let { toScreenPoint(it).y.toFloat() } ?: 0f)
    }

    private fun toScreenPoint(marker: Marker): Point = projection.toScreenLocation(marker.position)

    private fun markerYDistance(first: Marker?, second: Marker?): Float =
        abs((first?.let { toScreenPoint(it).y.toFloat() } ?: 0f) - (second?.let { toScreenPoint(it).y.toFloat() } ?: 0f))

    /**
     * With the start marker higher, the start bubble stays and the finish bubble drops by its own
     * height; otherwise the start bubble drops by its height and the finish bubble rises 50 px.
     */
    private fun adjustForOffset(
        markerWrapper: MarkerWrapper,
        topBubble: Boolean,
        y: Float,
        labelHolder: LabelViewHolder
    ): Float {
        var item = y

        if (topBubble && markerWrapper.isStartRoutePoint) {
            // FINE
        } else if (!markerWrapper.isStartRoutePoint && topBubble) {
            item += labelHolder.bubbleView.height
        } else if (markerWrapper.isStartRoutePoint || topBubble) {
            item += labelHolder.bubbleView.height
        } else {
            item -= 50f
        }

        return item
    }

    private fun positionBubble(markerWrapper: MarkerWrapper, distance: Float, topBubble: Boolean) {
        val labelHolder = markerWrapper.labelHolder
        // updateBubbles calls this only for a wrapper whose marker is non-null.
        val point = toScreenPoint(markerWrapper.marker!!)

        val newX = computeBubbleX(point.x.toFloat(), labelHolder.bubbleView.width)
        // Y is first fitted against the screen edges, then shifted if the two markers are close.
        var newY = clampBubbleY(point.y.toFloat(), labelHolder.bubbleView.height, markerWrapper.markerSize)
        newY = computeBubbleY(labelHolder, distance, markerWrapper, newY, topBubble)

        // The springs move the view's top-left corner, so both targets are top-left coordinates.
        labelHolder.xAnim.animateToFinalPosition(newX)
        labelHolder.yAnim.animateToFinalPosition(newY)
    }

    private fun computeBubbleY(
        labelHolder: LabelViewHolder,
        distance: Float,
        markerWrapper: MarkerWrapper,
        newY: Float,
        topBubble: Boolean
    ): Float {
        var finalY = newY
        // Adjusts only when the markers are closer than one bubble plus one marker icon; a bubble
        // of 80 px and an icon of 40 px give a 120 px threshold, so markers 100 px apart are
        // adjusted.
        if (distance < labelHolder.bubbleView.height + markerWrapper.markerSize.second) {
            finalY = adjustForOffset(markerWrapper, topBubble, newY, labelHolder)
        }
        return finalY
    }

    /**
     * Centers the bubble on x when it fits; bubbleWidth / 2 is integer division in every branch.
     */
    private fun computeBubbleX(x: Float, bubbleWidth: Int): Float =
        if (x < 0) {
            // For a marker left of the view, a bubble that would lie fully off-screen moves a
            // further half width left; otherwise its left edge sits at x.
            if ((x + bubbleWidth) < 0) x - bubbleWidth / 2 else x
        } else if (x > viewWidth) {
            // For a marker past the right edge, the bubble's right edge sits at x.
            x - bubbleWidth
        } else if (x < bubbleWidth / 2) {
            // Here abs(x - bubbleWidth) equals bubbleWidth - x, so the result is 0 and the left
            // edge pins to the view: width 200 and x 60 give 60 - 200 + 140 = 0.
            x - bubbleWidth + abs(x - bubbleWidth)
        } else if (viewWidth - x < bubbleWidth / 2) {
            // Pins the right edge to the view: width 200, viewWidth 1080 and x 1000 give 1000 -
            // 100 - 20 = 880.
            x - bubbleWidth / 2 - abs(viewWidth - (x + bubbleWidth / 2))
        } else {
            x - bubbleWidth / 2
        }

    /**
     * The usual result puts the bubble's bottom at the top of the marker icon: y 600, bubble 80
     * and icon 40 give 480.
     */
    private fun clampBubbleY(y: Float, bubbleHeight: Int, markerSize: Pair<Float, Float>): Float =
        if (y < 0) {
            if (y + bubbleHeight < 0) {
                y - bubbleHeight / 2
            } else {
                y
            }
        } else if (y < markerSize.second + bubbleHeight) {
            // Too near the top to fit above the icon, so the bubble pins to y 0.
            0f
        } else if (y > bottomLimit) {
            // Below bottomLimit, the same above-marker offset as the default case is used.
            y - bubbleHeight - markerSize.second
        } else if (y < bubbleHeight) {
            y - bubbleHeight + abs(y - bubbleHeight)
        } else {
            y - bubbleHeight - markerSize.second
        }

    private fun initSprings() {
        // A damping ratio of 1 is critical damping, so bubbles settle without overshoot; stiffness
        // 55000 is far above SpringForce.STIFFNESS_HIGH, which makes moves almost immediate.
        applyDampingRatio(1f)
        applyStiffness(55000f)
    }

    private fun getDrawableSize(drawableRes: Int, context: Context): Pair<Float, Float> {
        // Throws if the drawable cannot be loaded; the pair holds width, then height, in pixels,
        // and the height serves as the marker offset in the Y math.
        val drawable = context.getDrawableCompat(drawableRes)!!
        return Pair(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
    }

    private fun applyDampingRatio(ratio: Float) {
        startXAnimation.spring.dampingRatio = ratio
        startYAnimation.spring.dampingRatio = ratio
        finishXAnimation.spring.dampingRatio = ratio
        finishYAnimation.spring.dampingRatio = ratio
    }

    private fun applyStiffness(value: Float) {
        startXAnimation.spring.stiffness = value
        startYAnimation.spring.stiffness = value
        finishXAnimation.spring.stiffness = value
        finishYAnimation.spring.stiffness = value
    }

    /**
     * The SpringForce starts without a final position; each animateToFinalPosition call supplies
     * one.
     */
    private fun <K> K.springAnimationFor(property: FloatPropertyCompat<K>): SpringAnimation =
        SpringAnimation(this, property).setSpring(SpringForce())
}
