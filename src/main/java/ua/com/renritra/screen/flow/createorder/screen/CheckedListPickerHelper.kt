/*
 * Fills a bottom sheet with a title and a single-choice list. Subclasses supply the title text and
 * the item that starts out checked. bindView puts both into a CheckedListAdapter and registers the
 * helper itself as the adapter's click listener, so item taps reach the subclass through
 * ItemClickListener.
 */
package ua.com.renritra.screen.flow.createorder.screen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.base.ItemClickListener

abstract class CheckedListPickerHelper<T>(view: View, val list: List<T>) : BaseBottomSheetHelper(view), ItemClickListener<CheckedListAdapter.Checkable<T>> {

    lateinit var rvList: RecyclerView
    lateinit var tvTitle: TextView

    abstract fun generateTitle(context: Context): String
    abstract fun getChecked(list: List<T>): T?

    override fun bindView(view: View) {
        super.bindView(view)
        with(view) {
            rvList = findViewById(R.id.rvList)
            tvTitle = findViewById(R.id.tvTitle)

            tvTitle.text = generateTitle(tvTitle.context)

            rvList.layoutManager = LinearLayoutManager(rvList.context)

            val adapter = CheckedListAdapter<T>()
            // The preselected item is worked out from the same list the adapter shows, so
            // getChecked should return one of its elements or null.
            adapter.setData(list, getChecked(list))
            adapter.setItemClickListener(this@CheckedListPickerHelper)

            rvList.adapter = adapter

        }
    }

    /**
     * attachToRoot is false, so the caller attaches the view; the container is used only for
     * layout params.
     */
    override fun generateView(container: ViewGroup, inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.bottom_sheet_checked_list, container, false)
    }
}
