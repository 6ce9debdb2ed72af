/*
 * Hides a given view on a ViewPager's last page and fades it out while the user swipes away from
 * the second-to-last page, using the page count taken when the adapter changes. The listener has
 * to be registered for both adapter changes and page changes before the adapter is set; otherwise
 * count stays 0 and nothing happens.
 */
package ua.com.renritra.uicomponents.views.custom.listener

import android.view.View

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import ua.com.renritra.uicomponents.util.view.invisible
import ua.com.renritra.uicomponents.util.view.visible

class HidingPagerListener(private val viewToHide: View) : ViewPager.SimpleOnPageChangeListener(), ViewPager.OnAdapterChangeListener {

    var count: Int = 0

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (count > 0) updateVisibility(position, positionOffset)
    }

    override fun onAdapterChanged(viewPager: ViewPager, oldAdapter: PagerAdapter?, newAdapter: PagerAdapter?) {
        count = newAdapter?.count ?: 0
    }

    private fun updateVisibility(position: Int, positionOffset: Float) {
        // With a single page the penultimate index is -1, so only the hide branch can apply.
        if (position == getLastPageIndex()) {
            hideView()
        } else if (position == getPenultimatePageIndex()) {
            updateAlpha(positionOffset)
        } else {
            showView()
        }
    }

    private fun updateAlpha(positionOffset: Float) {
        viewToHide.visible()
        // The fade covers the first tenth of the swipe: an offset of 0.05 gives an alpha of 0.5,
        // and from 0.1 onward the value is clamped to 0.
        viewToHide.alpha = Math.max(1 - (positionOffset * 10), 0f)
    }

    private fun showView() {
        viewToHide.alpha = 1f
        viewToHide.visible()
    }

    private fun hideView() {
        viewToHide.invisible()
    }

    private fun getLastPageIndex(): Int = count - 1

    private fun getPenultimatePageIndex(): Int = count - 2

}
