/*
 * Tracks shown tooltips by their anchor's view id and runs their show and hide animations. show
 * reuses the view stored for that anchor or asks TooltipPresenter to place a new one, then
 * animates it in. hide and hideAll remove entries from the map and animate the views out.
 * HideListener is called once each hide animation ends.
 */
package app.tooltip

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.animation.ScaleViewAnimator
import app.animation.TipAnimator

internal class TooltipController(
        private val duration: Int = 400,
        val hideListener: HideListener? = null
) {
    interface HideListener {
        fun onHide(view: View, id: Int, dismissed: Boolean)
    }

    /**
     * Keys are anchor view ids. Each id is also stored as the tooltip view's tag, so hide can find
     * the entry from the view alone.
     */
    private val shownViews: MutableMap<Int, View> = HashMap()
    private val placer: TooltipPresenter = TooltipPresenter()
    private val animator: TipAnimator = ScaleViewAnimator()

    fun hide(view: View?, dismissed: Boolean): Boolean {
        // Only a visible view counts as shown. A null or invisible view is left alone and false is
        // returned.
        if (view != null && isShown(view)) {
            val id = view!!.getTag() as Int
            shownViews.remove(id)
            animateHide(view, dismissed)
            return true
        }
        return false
    }

    fun hideAll() {
        if (shownViews.isNotEmpty()) {
            // The entries are copied first because hide removes from the map while the loop runs.
            val values = ArrayList(shownViews.entries)
            for (value in values) {
                hide(value.value, false)
            }
        }
        // Clearing also drops entries whose views were not visible and were therefore skipped by
        // hide.
        shownViews.clear()
    }

    fun show(toolTip: TooltipConfig): View? {
        val view = getOrCreateView(toolTip) ?: return null;
        animator.createShowAnimator(view!!, duration).start()
        return view;
    }

    fun isShown(tipView: View): Boolean {
        return tipView.visibility == View.VISIBLE
    }

    private fun animateHide(view: View, dismissed: Boolean) {
        val animator = animator.createHideAnimator(view, duration, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The listener fires after the animation ends, not when hide returns. The tag
                // still holds the anchor id set in getOrCreateView.
                hideListener?.onHide(view, view.tag as Int, dismissed)
            }
        })
        animator.start()
    }

    private fun getOrCreateView(toolTip: TooltipConfig): View? {
        var view: View? = null
        // A second show for the same anchor id reuses the stored view instead of adding another
        // one. If the presenter returns null, the map is left unchanged.
        if (shownViews.containsKey(toolTip.anchorView.id)) {
            view = shownViews!![toolTip.anchorView.id]
        } else {
            view = placer!!.show(toolTip)
            if (view != null) {
                val id = toolTip.anchorView.id
                view!!.tag = id
                shownViews!![id] = view
            }
        }
        return view
    }
}
