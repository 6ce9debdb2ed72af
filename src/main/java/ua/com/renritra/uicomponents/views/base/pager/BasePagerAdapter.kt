/*
 * Fragment pager base holding page models; the list size is the page count. setData replaces the
 * list and notifies the pager, and subclasses build each page's fragment from getItems. Only the
 * current page is resumed.
 */
package ua.com.renritra.uicomponents.views.base.pager

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

abstract class BasePagerAdapter<T>(fragmentManager: FragmentManager)
    : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val items: ArrayList<T> = ArrayList()

    override fun getCount(): Int = items.size

    protected fun getItems(): ArrayList<T> = items

    open fun setData(data: List<T>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }
}
