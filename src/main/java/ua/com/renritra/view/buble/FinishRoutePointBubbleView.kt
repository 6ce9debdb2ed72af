/*
 * Draws the finish-point bubble for a route on a map: the last point's title, a badge counting the
 * further points, an optional trip summary and an add-point button. Callers push state through
 * setRoute, setEstimate and setProductSelected. Each of these stores its value, and
 * updateRoutePoints redraws the bubble from the stored fields. Clicks go to a weakly held
 * callback, and setCallback must run before any click because that field is lateinit.
 */
package ua.com.renritra.view.buble

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import callbacks.RoutePointBubbleCallback
import contract.BaseDataSource
import ua.com.renritra.uicomponents.util.view.getDimens as getDimenPixelSize
import app.ui.ext.hide
import app.ui.ext.setVisible
import app.ui.ext.show
import app.mapping.AddressMapper
import mapping.formatTripSummary
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import routing.Route
import ua.com.renritra.R
import ua.com.renritra.domain.models.SelectedProduct
import java.lang.ref.WeakReference

class FinishRoutePointBubbleView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet), KodeinAware {

    override val kodein: Kodein by closestKodein()
    private val remoteConfigSection: BaseDataSource.RemoteConfigSection by instance()

    /**
     * Held weakly so the view does not keep the callback alive; if it has been collected, clicks
     * do nothing.
     */
    private lateinit var callback: WeakReference<RoutePointBubbleCallback>
    private var route: Route? = null
    private var selectedProduct: SelectedProduct? = null

    /**
     * Set only by setEstimate; both must be non-null for the taller height, but distance alone is
     * enough to show the summary.
     */
    private var distance: Float? = null
    private var duration: Long? = null

    init {
        initViews()
    }

    private fun initViews() {
        inflate(context, R.layout.layout_bubble_finish_route_point, this)
        findViewById<RelativeLayout>(R.id.ltRoutePointBubble).setOnClickListener { onEditAddressClick() }
        findViewById<ImageView>(R.id.ivAddRoutePoint).setOnClickListener { onAddRoutePointClick() }
    }

    private fun onEditAddressClick() {
        // More than two points sends the user to editing the intermediate and finish points;
        // otherwise only the finish point is chosen.
        if (hasManyRoutePoints()) {
            callback.get()?.editIntermediateAndFinishRoutePoints(findViewById<TextView>(R.id.tvFinishRoutePointAddress))
        } else {
            callback.get()?.selectFinishRoutePoint(findViewById<TextView>(R.id.tvFinishRoutePointAddress))
        }
    }

    private fun getViewHeight(): Int {
        // For example, distance 12.5 with a null duration still gives the shorter
        // height_with_padding, even though updateInfo shows the summary.
        return if (distance != null && duration != null) {
            context.getDimenPixelSize(R.dimen.height_with_padding_finish_route_point)
        } else {
            context.getDimenPixelSize(R.dimen.height_with_padding)
        }
    }

    private fun isAddAllowed(product: SelectedProduct?) =
        (product?.isSuperappFlow() == true) || AddressMapper.isEvacuationMdType(product?.carType)

    @SuppressLint("SetTextI18n")
    private fun updateInfo() {
        val distance = this.distance
        val duration = this.duration

        if (distance != null) {
            findViewById<View>(R.id.vFinishRoutePointInfoDivider).show()
            findViewById<TextView>(R.id.tvFinishRoutePointInfo).show()

            findViewById<TextView>(R.id.tvFinishRoutePointInfo).text = formatTripSummary(context, duration, distance, remoteConfigSection.getTripSummaryFormat())
        } else {
            findViewById<View>(R.id.vFinishRoutePointInfoDivider).hide()
            findViewById<TextView>(R.id.tvFinishRoutePointInfo).hide()
        }
    }

    private fun updateRoutePoints() {
        // Nothing is drawn until a route is set, and the route needs at least one point, because
        // the address is read at index count - 1.
        val route = route ?: return

        route.routePoints.size.let { count ->
            findViewById<TextView>(R.id.tvFinishRoutePointAddress).text = AddressMapper.resolveTitle(route.routePoints[count - 1])
            val isFinishRoutePointClickable = isAddAllowed(selectedProduct)

            // With four points the badge reads 3, the count of points after the start; at exactly
            // ten points the flag is true, so setAddButtonVisible hides the button.
            if (count > 2) {
                findViewById<FrameLayout>(R.id.ltRoutePointsCountContainer).show()
                findViewById<TextView>(R.id.tvRoutePointsCount).show() // routePointsCount
                findViewById<TextView>(R.id.tvRoutePointsCount).text = (count - 1).toString()

                setAddButtonVisible(count == 10)
            } else {
                // With two or fewer points, the button follows the product rule from isAddAllowed.
                setAddButtonVisible(isFinishRoutePointClickable)
                findViewById<FrameLayout>(R.id.ltRoutePointsCountContainer).hide()
                findViewById<TextView>(R.id.tvRoutePointsCount).hide()
            }

            updateInfo()
        }
    }

    fun setEstimate(distance: Float?, duration: Long?) {
        this.distance = distance
        this.duration = duration

        // Assigning new params goes through the setLayoutParams override below, so the height is
        // recomputed from the fields set just above; assigning them before those fields would use
        // the old estimate.
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)

        updateRoutePoints()
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        // Whatever height the caller passes is replaced, and the orientation is forced to
        // horizontal on every call.
        params?.let { it.height = getViewHeight() }
        orientation = HORIZONTAL
        super.setLayoutParams(params)
    }

    /**
     * Stores the product and sets the button and bubble state without redrawing the route points;
     * the stored product is next read by updateRoutePoints.
     */
    fun setProductSelected(selectedProduct: SelectedProduct) {
        this.selectedProduct = selectedProduct
        val isMdView = AddressMapper.isEvacuationMdType(selectedProduct.carType)
        if (selectedProduct.isSuperappFlow() || isMdView) {
            setAddButtonVisible(true)
        } else {
            setAddButtonVisible(false)
        }

        // Disabling the bubble stops onEditAddressClick from firing for products that
        // isEvacuationMdType matches.
        if (isMdView) {
            findViewById<RelativeLayout>(R.id.ltRoutePointBubble).apply {
                isEnabled = false
            }
        } else {
            findViewById<RelativeLayout>(R.id.ltRoutePointBubble).apply {
                isEnabled = true
            }
        }

    }

    fun setRoute(route: Route) {
        this.route = route
        updateRoutePoints()
    }

    fun setCallback(callback: RoutePointBubbleCallback) {
        this.callback = WeakReference(callback)
    }

    // The add button is shown only when the flag is false
    private fun setAddButtonVisible(isVisible: Boolean) {
        findViewById<ImageView>(R.id.ivAddRoutePoint).setVisible(!isVisible)
    }

    private fun onAddRoutePointClick() {
        callback.get()?.onClickAddRoutePoint(findViewById<TextView>(R.id.tvFinishRoutePointAddress))
    }

    private fun hasManyRoutePoints(): Boolean = (route?.routePoints?.size ?: 0) > 2

}
