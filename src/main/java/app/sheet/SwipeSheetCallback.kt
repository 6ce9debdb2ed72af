/*
 * Ties a notifications panel to a bottom sheet's drag. Each slide offset sets the background alpha
 * directly and switches the panel's top padding and the collapse button between two layouts either
 * side of the midpoint. State changes hide the panel on collapse, show the button on expand and
 * otherwise make the panel visible again, and also call the supplied callbacks. The last offset
 * from onSlide is kept so that a later state change can reapply the resting layout.
 */
package app.sheet

import android.view.View
import androidx.core.view.updatePadding
import app.notifications.ui.NotificationAdapter
import app.utils.gone
import app.utils.invisible
import app.utils.visible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ua.com.renritra.view.home.design.SwipeableContentView

class SwipeSheetCallback(private val swipeableContentView: SwipeableContentView,
                         private val backgroundView: View,
                         private val linearListAdapter: NotificationAdapter,
                         private val onExpanded: () -> Unit,
                         private val onCollapsed: () -> Unit) : BottomSheetBehavior.BottomSheetCallback() {

    /**
     * Last offset seen by onSlide; resetContent reapplies the layout only when this is exactly 0.
     */
    private var slideOffset = 0f

    init {
        backgroundView.alpha = 0f
    }

    private fun applyOffset(slideOffset: Float) {
        backgroundView.alpha = slideOffset
        when {
            // Offsets of exactly 0.5 or 1.0 match neither branch, so the padding and button keep
            // whatever the previous offset set. An offset of 0.7 removes the padding, and 0.2
            // restores the adapter's extra padding.
            slideOffset > 0.5f && slideOffset < 1f -> {
                with(swipeableContentView.notificationsPanel) {
                    updatePadding(top = 0)
                }
                swipeableContentView.collapseButton.invisible()
            }
            slideOffset >= 0f && slideOffset < 0.5f -> {
                swipeableContentView.collapseButton.gone()
                swipeableContentView.notificationsPanel.updatePadding(top = linearListAdapter.extraPadding)
            }
        }
    }

    private fun resetContent() {
        swipeableContentView.notificationsPanel.visible()

        // This lets a non-collapsed state at offset 0 restore the padding and hide the button.
        if (slideOffset == 0f) {
            applyOffset(0f)
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        this.slideOffset = slideOffset
        applyOffset(slideOffset)
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_COLLAPSED -> {
                hideNotificationsPanel()
                onCollapsed()
            }
            BottomSheetBehavior.STATE_EXPANDED -> {
                onExpanded()
                swipeableContentView.collapseButton.visible()
                resetContent()
            }
            else -> resetContent()
        }
    }

    private fun hideNotificationsPanel() {
        swipeableContentView.notificationsPanel.gone()
    }

}
