/*
 * Computes where a tooltip should go: below the anchor and aligned with its left edge, narrowed so
 * it stays inside the root's right padding, then shifted by the configured offsets and the root's
 * left and top padding. Anchor and root bounds are both read on screen once, at the start, and
 * reused by every step.
 */
package app.tooltip

import android.graphics.Point
import android.view.View
import android.view.View.MeasureSpec
import android.view.View.MeasureSpec.EXACTLY
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

internal class TooltipPositioner {

    /* -----------------------------------------------------------------------
     * Public
     * ----------------------------------------------------------------------- */

    fun computePosition(tipView: View, tooltip: TooltipConfig): Point {
        val anchor = Coordinates(tooltip.anchorView)
        val root   = Coordinates(tooltip.rootView);

        // Measuring first gives clampWidth a measured width to compare against the root's right
        // edge.
        tipView.measure(WRAP_CONTENT, WRAP_CONTENT)

        // 1. Initial position = just below anchor, left‑aligned
        var point = buildPoint(tipView, tooltip, anchor, root)

        // 2. Apply caller's offset
        point.x = point.x + tooltip.offsetX
        point.y = point.y + tooltip.offsetY

        // 3. Compensate for ViewGroup padding
        point.x = point.x - tooltip.rootView.paddingLeft
        point.y = point.y - tooltip.rootView.paddingTop

        return point
    }

    /* -----------------------------------------------------------------------
     * Private helpers
     * ----------------------------------------------------------------------- */

    private fun buildPoint(
            view: View,
            config: TooltipConfig,
            anchor: Coordinates,
            root: Coordinates
    ): Point {
        val point = Point()

        // Default: align left edge with anchor
        point.x = anchor.left
        // Clamping changes only the view's size, never point, so the x coordinate stays at the
        // anchor's left edge.
        clampWidth(view, config.rootView, point, anchor, root)

        // Default: position beneath anchor
        point.y = anchor.bottom
        return point
    }

    /**
     * Ensures tooltip does not extend beyond root’s right edge.
     * If necessary, shrinks tooltip’s width.
     */
    private fun clampWidth(
            view: View,
            group: ViewGroup,
            point: Point,
            anchor: Coordinates,
            root: Coordinates
    ) {
        val params         = view.layoutParams
        // Example: a root right edge of 1080 with padding 40 gives maxRight 1040. An anchor at
        // left 800 with a 300-wide tooltip ends at 1100, which exceeds 1040, so the width becomes
        // 1040 - 800 = 240.
        val maxRight = root.right - group.paddingRight

        if ((point.x + view.measuredWidth) > maxRight) {
            // The width is measured from the anchor's left edge because the tooltip stays aligned
            // there rather than being moved left.
            params.width = maxRight - anchor.left
            params.height = WRAP_CONTENT
            view.layoutParams = params
            remeasure(view, params.width)
        }
    }

    private fun remeasure(view: View, width: Int) {
        // An exact width spec fixes the clamped width, so measuredWidth matches the new layout
        // width.
        val widthSpec  = MeasureSpec.makeMeasureSpec(width, EXACTLY)
        val heightSpec = WRAP_CONTENT
        view.measure(widthSpec, heightSpec)
    }
}
