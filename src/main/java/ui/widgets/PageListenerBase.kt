package ui.widgets

import androidx.viewpager.widget.ViewPager

/**
 * An [ViewPager.OnPageChangeListener] whose callbacks do nothing, so a listener overrides only those
 * it needs.
 */
abstract class PageListenerBase : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    override fun onPageSelected(position: Int) = Unit

    override fun onPageScrollStateChanged(state: Int) = Unit
}
