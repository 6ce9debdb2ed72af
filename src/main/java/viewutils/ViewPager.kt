/*
 * ViewPager helpers: one feeds a PageFadeListener both adapter and page changes, and the other
 * advances one page unless the pager is on the last page.
 */
package viewutils

import android.view.View
import androidx.viewpager.widget.ViewPager
import ui.widgets.PageFadeListener

fun ViewPager.attachViewHider(viewToHide: View) {
    val listener = PageFadeListener(viewToHide)
    addOnAdapterChangeListener(listener)
    addOnPageChangeListener(listener)
}

fun ViewPager.goToNextPageIfAvailable() {
    if (hasNextPage(this)) {
        goToNextPage(this)
    }
}

private fun hasNextPage(pager: ViewPager): Boolean {
    val currentItem = pager.currentItem
    // With no adapter the count is 0, so there is never a next page. Example: item 2 of 4 pages
    // gives 2 < 3, true; item 3 gives false.
    val itemCount = pager.adapter?.count ?: 0

    return currentItem < itemCount - 1
}

private fun goToNextPage(pager: ViewPager) {
    pager.currentItem = pager.currentItem + 1
}
