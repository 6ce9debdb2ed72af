package app.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Ties shadow and header views to a scrolling view's position.
 */
object ViewUtils {

    /**
     * Shows shadowLayout while the list is scrolled down from its top, and shadowEndLayout's
     * elevation while there is more list below it.
     */
    @JvmStatic
    fun attachScrollShadows(recyclerView: RecyclerView, shadowLayout: View?, shadowEndLayout: View?) {
        val update = {
            shadowLayout?.visibility = if (recyclerView.canScrollVertically(-1)) View.VISIBLE else View.INVISIBLE
            shadowEndLayout?.isSelected = recyclerView.canScrollVertically(1)
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = update()
        })
        recyclerView.post(update)
    }

    /**
     * Marks the header selected (its raised look) while the content under it is scrolled.
     */
    @JvmStatic
    fun attachHeader(scrollView: View, header: View) {
        scrollView.setOnScrollChangeListener { view, _, _, _, _ -> header.isSelected = view.canScrollVertically(-1) }
    }
}
