package ua.com.renritra.screen.base.emptyview

import android.view.View

/**
 * Swaps a list screen between its content and its empty view: when the data is empty the empty
 * view shows and the given views hide, otherwise the other way round.
 */
class EmptyViewBehavior(
    private val emptyView: View,
    private vararg val viewsHideOnEmpty: View
) {

    fun notifyDataSetChanged(isEmpty: Boolean) {
        emptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE
        viewsHideOnEmpty.forEach { it.visibility = if (isEmpty) View.GONE else View.VISIBLE }
    }
}
