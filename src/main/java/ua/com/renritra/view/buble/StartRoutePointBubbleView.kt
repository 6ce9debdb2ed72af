/*
 * Draws the start-point bubble for a route: the first point's title, an optional entrance label
 * and an optional ETA label. setRoute binds the route once without storing it, and
 * setSelectedProductEta toggles the ETA label and adjusts the padding. A click on the bubble goes
 * to a weakly held callback, and setCallback must run first because that field is lateinit.
 */
package ua.com.renritra.view.buble

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import callbacks.RoutePointBubbleCallback
import ua.com.renritra.uicomponents.util.view.getDimens as getDimenPixelSize
import app.ui.ext.hide
import app.ui.ext.setVisible
import app.ui.ext.show
import app.localization.LocalizedStrings
import app.mapping.AddressMapper
import app.mapping.OrderTextFormatter
import routing.Route
import ua.com.renritra.R
import ua.com.renritra.base.data.util.toMinutes
import java.lang.ref.WeakReference

class StartRoutePointBubbleView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    private lateinit var callback: WeakReference<RoutePointBubbleCallback>

    init {
        initViews()
    }

    private fun initViews() {
        inflate(context, R.layout.layout_bubble_start_route_point, this)
        findViewById<LinearLayout>(R.id.ltRoutePointBubble).setOnClickListener { onStartPointClick() }
    }

    private fun bindRoute(route: Route) {
        // The route must have at least one point, or index 0 throws.
        val startRoutePoint = route.routePoints[0]
        findViewById<TextView>(R.id.tvFirstRoutePointAddress).text = AddressMapper.resolveTitle(startRoutePoint)
        setEntrance(route.entrance)
    }

    private fun setEntrance(entrance: Int) {
        // A zero or negative entrance hides the label.
        if (entrance > 0) {
            findViewById<TextView>(R.id.tvEntrance).apply {
                show()
                text = OrderTextFormatter.entranceLabel(this@StartRoutePointBubbleView.context, entrance)
            }
        } else {
            findViewById<TextView>(R.id.tvEntrance).hide()
        }
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        // The height is always forced to height_with_padding, whatever the caller passes.
        params?.let { it.height = context.getDimenPixelSize(R.dimen.height_with_padding) }
        super.setLayoutParams(params)
    }

    fun setSelectedProductEta(eta: Long?) {
        val formattedEta = eta?.toMinutes()

        findViewById<TextView>(R.id.tvEtaOnMap).setVisible(formattedEta != null)
        // Without an ETA the label is hidden and the left padding is two_post_base_dimen; with
        // one, the left padding drops to zero and the label shows the converted value followed by
        // the localized R.string.min text.
        if (formattedEta == null) {
            findViewById<LinearLayout>(R.id.ltRoutePointBubble).setPadding(
                context.getDimenPixelSize(R.dimen.two_post_base_dimen),
                0,
                context.getDimenPixelSize(R.dimen.min_dimen),
                0
            )

        } else {
            findViewById<LinearLayout>(R.id.ltRoutePointBubble).setPadding(
                0,
                0,
                context.getDimenPixelSize(R.dimen.min_dimen),
                0
            )
            findViewById<TextView>(R.id.tvEtaOnMap).text = "$formattedEta ${LocalizedStrings.getLocalizedString(context, R.string.min)}"
        }
    }

    private fun onStartPointClick() {
        // The address TextView is passed along; if the callback has been collected, the click does
        // nothing.
        callback.get()?.selectStartRoutePoint(findViewById<TextView>(R.id.tvFirstRoutePointAddress))
    }

    fun setCallback(callback: RoutePointBubbleCallback) {
        this.callback = WeakReference(callback)
    }

    fun setRoute(route: Route) {
        bindRoute(route)
    }

}
