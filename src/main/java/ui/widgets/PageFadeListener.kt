package ui.widgets

import android.view.View
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.ext.invisible
import app.ui.ext.show
import kotlin.math.max

/**
 * PageFadeListener is an OnPageChangeListener and OnAdapterChangeListener that implements a page fade animation.
 * It sets the alpha of a view based on scrolling in a ViewPager to create a fading effect.
 */
class PageFadeListener(private val viewToHide: View) : PageListenerBase(), ViewPager.OnAdapterChangeListener {

    private var pagerSize = 0

    private fun invokeShowView() {
        // Alpha is restored before showing so a view left faded by a scroll does not reappear half
        // transparent.
        viewToHide.alpha = 1F
        viewToHide.show()
    }

    private fun invokeFade(positionOffset: Float) {
        viewToHide.show()
        // The fade finishes within the first tenth of a swipe: at offset 0.05 alpha is 0.5, and
        // from 0.1 on it stays 0.
        viewToHide.alpha = max(1 - positionOffset.times(10), 0F)
    }

    /**
     * Scrolling from the second-to-last page fades the view, resting on the last page hides it,
     * and any other page shows it.
     */
    private fun checkChangingView(position: Int, positionOffset: Float) = when (position) {
        getPosition() -> invokeHideView()
        getPreviousPosition() -> invokeFade(positionOffset)
        else -> invokeShowView()
    }

    /**
     * This method is called when the current page is scrolled.
     *
     * @param position Position index of the first page currently being displayed.
     * @param positionOffset Value from [0, 1) indicating the offset from the page at position.
     * @param positionOffsetPixels Value in pixels indicating the offset from position.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // No adapter or an empty one leaves pagerSize at 0, and then the view is left as it is.
        if (pagerSize > 0) {
            checkChangingView(position, positionOffset)
        }
    }

    /**
     * Returns the index of the last page.
     *
     * @return Index of the last page.
     */
    private fun getPosition() = pagerSize - 1

    /**
     * Returns the index of the page before the last one.
     *
     * @return Index of the page before the last one.
     */
    private fun getPreviousPosition() = pagerSize - 2

    /**
     * The view stays laid out while invisible, so surrounding views do not shift as it hides.
     */
    private fun invokeHideView() = viewToHide.invisible()

    /**
     * This method is called when the adapter of the [ViewPager] changes.
     *
     * @param viewPager The [ViewPager] for which the adapter has changed.
     * @param oldAdapter The old [PagerAdapter].
     * @param newAdapter The new [PagerAdapter].
     */
    override fun onAdapterChanged(
        viewPager: ViewPager,
        oldAdapter: PagerAdapter?,
        newAdapter: PagerAdapter?
    ) {
        // The page count is taken only when the adapter is swapped; later count changes in the
        // same adapter are not seen here.
        pagerSize = newAdapter?.count ?: 0
    }
}
