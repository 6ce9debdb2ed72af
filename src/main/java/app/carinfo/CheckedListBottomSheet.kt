/*
 * Shows a bottom sheet with a title, a top view supplied by a subclass, a checkable list and a
 * confirm button, and leaves the content and actions to subclasses. bindViews drives the whole
 * setup: it looks up the views in the inflated layout, adds the subclass top view, fills a
 * CheckableAdapter with the list and marks the item from selectDefault as checked. List item
 * clicks come back to this sheet as the adapter's listener, and the main button calls onConfirm. A
 * global layout listener shows the bottom spacer once the content no longer fits above the picker.
 */
package app.carinfo

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ua.evrivel.base.BaseActivity
import uj.BaseKodeinBottomSheet
import app.cell2.CheckableAdapter
import app.ui.ext.show
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.MainButtonWithDescriptionCellView
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel
import ui.recycler.ItemAdapter

abstract class CheckedListBottomSheet<T, VM : RiderBaseViewModel>(
    activity: BaseActivity,
    view: View,
    val list: List<T>
) : BaseKodeinBottomSheet<VM>(activity, view), ItemAdapter.OnItemClickListener<CheckableAdapter.CheckableItem<T>> {

    /**
     * These are assigned only in bindViews, so reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rvList: RecyclerView
    lateinit var tvTitle: TextView
    lateinit var llContainer: LinearLayout
    lateinit var root: ViewGroup
    lateinit var mainButton: MainButtonWithDescriptionCellView

    lateinit var nestedScroll: NestedScrollView
    lateinit var bottomSpace: View

    abstract fun getTitle(context: Context): String
    /**
     * Called once per bindViews, and its result becomes the checked item when the adapter is
     * filled.
     */
    abstract fun selectDefault(list: List<T>): T
    abstract fun createTopView(): View
    abstract fun onConfirm()

    override fun createContent(container: ViewGroup, inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.bottom_sheet_checked_list_top_content, container, false)
    }

    override fun bindViews(view: View) {
        super.bindViews(view)

        rvList = view.findViewById(R.id.rvList)
        tvTitle = view.findViewById(R.id.tvTitle)
        root = view.findViewById(R.id.root)
        mainButton = view.findViewById(R.id.btMain)
        nestedScroll = view.findViewById(R.id.nestedScroll)
        bottomSpace = view.findViewById(R.id.bottomSpace)

        llContainer = view.findViewById(R.id.llContainer)

        // Places the subclass top view in llContainer, where subclasses later find its image and
        // text views by id.
        llContainer.removeView(createTopView())
        llContainer.addView(createTopView())

        tvTitle.text = getTitle(tvTitle.context)

        rvList.layoutManager = LinearLayoutManager(rvList.context)
        rvList.adapter = CheckableAdapter<T>().apply {
            setItemsWithChecked(list, selectDefault(list))
            // Item taps come back to this sheet through ItemAdapter.OnItemClickListener, so
            // subclasses handle them by overriding onItemClick.
            setClickListener(this@CheckedListBottomSheet)
        }

        mainButton.clickListener = View.OnClickListener {
            onConfirm()
        }

        // Runs on every global layout pass, not just the first one, so the check is repeated
        // whenever the layout changes.
        nestedScroll.viewTreeObserver.addOnGlobalLayoutListener {
            onLayoutChanged(view)
        }
    }

    /**
     * The spacer is only ever shown here and never hidden again, so once it appears it stays
     * visible.
     */
    private fun onLayoutChanged(view: View) {
        if (isViewHiddenByFooter(nestedScroll, view)) {
            bottomSpace.show()
        }
    }

    // True when the visible part of the view is not taller than the scroll content plus the picker.
    private fun isViewHiddenByFooter(scrollView: NestedScrollView, view: View): Boolean {
        val vis = Rect(); view.getGlobalVisibleRect(vis)

        // Example: visible height 1200 px, scroll child 900 px, picker 350 px gives 1200 - 1250 =
        // -50, which is not above zero, so the method returns true.
        val bottom = vis.height() - (scrollView.getChildAt(0).height + getModalPicker().height)

        return bottom <= 0
    }
}
