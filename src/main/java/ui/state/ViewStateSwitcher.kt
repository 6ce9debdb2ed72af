package ui.state

import android.view.View
import app.ui.ext.hide
import app.ui.ext.show

/**
 * Starts with the empty view hidden; the content views keep their layout visibility until the
 * first setContentVisible call.
 */
class ViewStateSwitcher(private val emptyView: View, private vararg val contentViews: View) {
    init {
        emptyView.hide()
    }

    private fun showContentViews() {
        contentViews.forEach { it.hide() }
        emptyView.show()
    }

    private fun showEmptyView() {
        contentViews.forEach { it.show() }
        emptyView.hide()
    }

    // true hides the content views and shows the empty view, false does the opposite
    fun setContentVisible(visible: Boolean) {
        if (visible) showContentViews() else showEmptyView()
    }
}
