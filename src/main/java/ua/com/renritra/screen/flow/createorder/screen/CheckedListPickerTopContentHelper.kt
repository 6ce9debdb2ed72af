/*
 * Works like CheckedListPickerHelper, with one addition: a view supplied by the subclass is placed
 * in llContainer of a different bottom-sheet layout, alongside the title and the single-choice
 * list. bindView looks up the views, moves the top content into the container, sets the title, and
 * binds a CheckedListAdapter whose item clicks go back to this helper. getTopContentView is called
 * twice, so it should return the same view instance each time.
 */
package ua.com.renritra.screen.flow.createorder.screen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.base.ItemClickListener

abstract class CheckedListPickerTopContentHelper<T>(view: View, val list: List<T>) : BaseBottomSheetHelper(view), ItemClickListener<CheckedListAdapter.Checkable<T>> {

    lateinit var rvList: RecyclerView
    lateinit var tvTitle: TextView
    lateinit var root: ViewGroup
    lateinit var llContainer: LinearLayout

    abstract fun generateTitle(context: Context): String
    abstract fun getChecked(list: List<T>): T?
    abstract fun getTopContentView(): View

    override fun bindView(view: View) {
        super.bindView(view)
        with(view) {
            rvList = findViewById(R.id.rvList)
            tvTitle = findViewById(R.id.tvTitle)
            root = findViewById(R.id.root)
            llContainer = findViewById(R.id.llContainer)
            // Removing the view first means that binding again with a view that is already inside
            // llContainer does not make addView throw because the child already has a parent. A
            // view attached to any other parent would still throw.
            llContainer.removeView(getTopContentView())
            llContainer.addView(getTopContentView())

            tvTitle.text = generateTitle(tvTitle.context)

            rvList.layoutManager = LinearLayoutManager(rvList.context)

            // The adapter receives the full list plus the subclass's preselected element, which is
            // either an element of that list or null.
            val adapter = CheckedListAdapter<T>()
            adapter.setData(list, getChecked(list))
            adapter.setItemClickListener(this@CheckedListPickerTopContentHelper)

            rvList.adapter = adapter
        }
    }

    override fun generateView(container: ViewGroup, inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.bottom_sheet_checked_list_top_content, container, false)
    }
}
