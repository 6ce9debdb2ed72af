/*
 * Extension helpers on ViewPager. One attaches a HidingPagerListener for both adapter and page
 * changes; the other advances only when a later page exists.
 */
package ua.com.renritra.util

import android.view.View
import androidx.viewpager.widget.ViewPager
import ua.com.renritra.uicomponents.views.custom.listener.HidingPagerListener

private fun ViewPager.hasNextPage(): Boolean {
    // With no adapter the count is 0, so this returns false.
    return currentItem < (adapter?.count ?: 0) - 1
}

private fun ViewPager.moveToNextPage() {
    currentItem += 1
}

fun ViewPager.setViewHidingListener(viewToHide: View) {
    val listener = HidingPagerListener(viewToHide)
    addOnAdapterChangeListener(listener)
    addOnPageChangeListener(listener)
}

fun ViewPager.tryMoveForward() {
    if (hasNextPage()) moveToNextPage()
}
