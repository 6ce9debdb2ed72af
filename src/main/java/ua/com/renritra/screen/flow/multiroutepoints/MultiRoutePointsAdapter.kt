/*
 * Shows an editable list of route points as rows, each a triple-module cell with a close icon on
 * the left, a one-line address in the middle and a drag handle on the right. Pressing the handle
 * passes the holder to dragStartListener, and each later onItemMove swaps two items and reports
 * the whole new order to routePointsEditor. Tapping the close icon removes that point, then tells
 * routePointsEditor and removeRoutePointCallback, in that order. Both icons are made invisible
 * while the list holds exactly one point, and removal also checks the close icon's visibility, so
 * a lone point cannot be removed or reordered.
 */
package ua.com.renritra.screen.flow.multiroutepoints

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import ua.com.renritra.R
import app.address.UIAddress
import ua.com.renritra.screen.flow.multiroutepoints.drag.ItemTouchHelperAdapter
import ua.com.renritra.screen.flow.multiroutepoints.drag.ItemTouchHelperViewHolder
import ua.com.renritra.screen.flow.multiroutepoints.drag.OnStartDragListener
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.cell.getIconCellBlock
import ua.com.renritra.uicomponents.util.cell.getRightIconCellBlock
import ua.com.renritra.uicomponents.util.cell.getTextCellView
import ua.com.renritra.uicomponents.util.cell.getTripleModuleCellView
import ua.com.renritra.uicomponents.util.view.setBGColor
import ua.com.renritra.uicomponents.util.view.invisible
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.view.BaseRVAdapter

class MultiRoutePointsAdapter(private val dragStartListener: OnStartDragListener,
                              private val routePointsEditor: RoutePointsEditor,
                              private val removeRoutePointCallback: RemoveRoutePointCallback) :
        BaseRVAdapter<UIAddress, MultiRoutePointsAdapter.ViewHolder>(),
        ItemTouchHelperAdapter {


    /**
     * Swaps only the two given positions; for example, moving 0 to 1 on [A, B, C] gives [B, A, C].
     * The editor receives the full list after every swap, and the method always returns true.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        Collections.swap(getMutableItems(), fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        routePointsEditor.onOrderChanged(items)
        return true
    }

    /**
     * With zero or one point there is nothing to reorder, so dragging needs at least two.
     */
    override fun isDraggingEnabled() = itemCount > 1

    /**
     * Unlike the close-icon path, nothing here calls routePointsEditor or
     * removeRoutePointCallback.
     */
    override fun onItemDismiss(position: Int) {
        remove(position)
    }

    /**
     * The suppression covers the touch listener below, which never calls performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvRouteAddress.text = getItem(position).fullAddress
        // Visibility depends on the current itemCount, so it is recomputed on every bind rather
        // than once at creation.
        updateIconVisibility(holder.ivClose)
        updateIconVisibility(holder.ivOrderDrag)
        // The position is read from holder.adapterPosition when the click happens, not from the
        // bound position, because a drag may have moved the row since it was bound.
        holder.ivClose.setOnClickListener { view ->
            removeRoutePointAt(holder.adapterPosition, view.visibility == View.VISIBLE)
        }
        // Only ACTION_DOWN starts a drag, and returning false leaves the event unconsumed.
        holder.ivOrderDrag.setOnTouchListener { v, event ->
            if (MotionEvent.ACTION_DOWN == event.action) {
                dragStartListener.onStartDrag(holder)
            }
            false
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder = ViewHolder(parent.createRoutePointCell())
        // The listener is attached once, when the holder is created, so it is not re-added on each
        // rebind.
        viewHolder.itemView.getCellRootView().setOnClickListener { callOnItemClick(viewHolder, it) }
        return viewHolder
    }

    /**
     * NO_POSITION means the holder no longer maps to an item, so the click is ignored.
     */
    private fun removeRoutePointAt(position: Int, visible: Boolean) {
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        if (visible) {
            // The point is read before removal so it can be passed to the editor afterwards.
            val point = getItem(position)
            getMutableItems().removeAt(position)
            // A full refresh rebinds every row, so when the list drops to one point that row's
            // icons are hidden.
            notifyDataSetChanged()
            routePointsEditor.onRoutePointRemoved(point)
            removeRoutePointCallback.onRoutePointRemoved()
        }
    }


    private fun updateIconVisibility(view: ImageView) {
        // Only a count of exactly 1 hides the icon; two or more points show it.
        if (itemCount == 1) view.invisible()
        else view.visible()
    }


    /**
     * The ViewHolder's init reads these blocks back by position, so the left icon, text main block
     * and right icon must stay in this arrangement.
     */
    private fun ViewGroup.createRoutePointCell(): TripleModuleCellView {
        return inflate(this, R.layout.item_multi_route_point).getTripleModuleCellView(R.id.tmMultiRoutePoint).apply {
            setDividerByMainContent()
            leftBlock = IconCellBlock(context, R.drawable.ic_close_dark)
            mainBlock = TextCellView(context).apply {
                textLinePolicy = TextLinePolicy(1)
            }
            rightBlock = IconCellBlock(context, R.drawable.ic_drag)
        }
    }

    /**
     * Caches the cell's views once. onItemSelected and onItemClear switch the row background
     * between light grey and white.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ItemTouchHelperViewHolder {
        val rootView: View
        val ivClose: ImageView
        val tvRouteAddress: TextView
        val ivOrderDrag: ImageView

        init {
            val cell = itemView.getTripleModuleCellView(R.id.tmMultiRoutePoint)
            rootView = cell.getCellRootView()
            ivClose = cell.getIconCellBlock().imageView
            ivOrderDrag = cell.getRightIconCellBlock().imageView
            tvRouteAddress = cell.getTextCellView().textView
        }

        override fun onItemSelected() {
            rootView.setBGColor(R.color.lightGrey)
        }

        override fun onItemClear() {
            rootView.setBGColor(R.color.white)
        }
    }

}
