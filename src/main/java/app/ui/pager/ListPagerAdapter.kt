/*
 * Base pager adapter that resumes only the current fragment. setItems replaces the whole item list
 * and notifies the pager, and the page count always equals the list size.
 */
package app.ui.pager

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

abstract class ListPagerAdapter<T>(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    protected val items = ArrayList<T>()

    open fun setItems(data: List<T>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getCount() = items.size

}
