/*
 * Places a tooltip's content view into the root. It rejects anchors with empty screen bounds,
 * optionally adds elevation, adds the view to the root, asks TooltipPositioner for the target
 * point and moves the view there by translation. It returns null only for the empty-anchor case.
 */
package app.tooltip

import android.annotation.SuppressLint
import android.graphics.Outline
import android.graphics.Point
import android.view.View
import android.view.ViewOutlineProvider

internal class TooltipPresenter {

    private val positioner: TooltipPositioner = TooltipPositioner()

    fun show(toolTip: TooltipConfig): View? {
        val coordinates = Coordinates(toolTip.anchorView)

        if (coordinates.isEmpty()) return null

        val toolTipView = toolTip.contentView
        applyShadow(toolTipView, toolTip)


        // The view is added before positioning so the positioner can read and change its layout
        // params.
        toolTip.rootView.addView(toolTipView)

        val point = positioner.computePosition(toolTipView, toolTip)
        applyOffset(toolTipView, point)

        return toolTipView
    }

    private fun applyOffset(view: View, point: Point) {
        // Translation is the gap between the target point and where the view already sits on
        // screen. For example, a target of (200, 500) with the view at (0, 100) gives a
        // translation of (200, 400).
        val anchorCoordinates = Coordinates(view)
        val x = point.x - anchorCoordinates.left
        val y = point.y - anchorCoordinates.top
        view.translationX = x.toFloat()
        view.translationY = y.toFloat()
    }

    private fun applyShadow(view: View, config: TooltipConfig) {
        // Only a positive elevation changes the view. Otherwise its outline provider and elevation
        // are left as they were.
        if (config.elevation > 0) {
            view.outlineProvider = EmptyOutline()
            view.elevation = config.elevation
        }
    }

    private class EmptyOutline : ViewOutlineProvider() {
        @SuppressLint("NewApi")
        override fun getOutline(view: View, outline: Outline) {
            outline.setEmpty()
        }
    }
}
