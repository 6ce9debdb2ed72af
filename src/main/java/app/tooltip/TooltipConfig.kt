/*
 * Holds what a tooltip needs: the anchor it points at, the parent it is added to, its content
 * view, its elevation and its pixel offsets.
 */
package app.tooltip

import android.view.View
import android.view.ViewGroup

internal class TooltipConfig(
        val anchorView: View,
        val rootView: ViewGroup,
        val contentView: View,
        private val dismissible: Boolean = true,
        val elevation: Float = 0f,
        val offsetX: Int = 0,
        val offsetY: Int = 0
)
