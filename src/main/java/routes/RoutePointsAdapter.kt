/*
 * Presents route addresses as a reorderable list. Each row has a remove icon on the left, the
 * address text and a drag handle on the right. Removing via the icon, dragging or swipe removal
 * all change the adapter's items. Icon removal and moves also report to RoutePointsEditor, and
 * icon removal additionally fires RemoveRoutePointCallback. When only one point is left, both
 * icons are hidden and isRemovable returns false. Dragging starts when the handle is touched,
 * through DragStartListener, and the holder marks the dragged row by switching its background.
 */
package routes

import app.address.UIAddress
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.invisible
import app.ui.ext.setBackgroundColorRes
import app.ui.ext.show
import layout.asLeftIcon
import layout.asMainTextCell
import layout.asRightIconBlock
import layout.findTripleModuleCell
import app.layout.getContentView
import app.mapping.OrderTextFormatter
import swipe.DragStartListener
import app.swipe.ReorderViewHolder
import app.swipe.ReorderableAdapter
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import app.ui.widget.ClickableListAdapter
import java.util.Collections

@StabilityInferred(parameters = 0)
class RoutePointsAdapter(
    private val dragStartListener: DragStartListener,
    private val routePointsEditor: RoutePointsEditor,
    private val removeRoutePointCallback: RemoveRoutePointCallback
) : ClickableListAdapter<UIAddress, RoutePointsAdapter.RoutePointViewHolder>(), ReorderableAdapter {

    /**
     * Listeners are set again on every bind because holders are recycled. The touch listener
     * returns false so the event still reaches the view's normal handling.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RoutePointViewHolder, position: Int) {
        holder.textView.text = OrderTextFormatter.addressForDisplay(getItem(position))
        // Icon visibility follows itemCount at bind time. Going from 2 points to 1 triggers a full
        // rebind, which hides the remaining row's icons.
        updateRemoveIcon(holder.leftIcon)
        updateRemoveIcon(holder.rightIcon)
        // The lambda captures the holder rather than the position, so the position is read at
        // click time.
        holder.leftIcon.setOnClickListener { onRemoveClick(holder, it) }
        holder.rightIcon.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                dragStartListener.startDrag(holder)
            }
            false
        }
    }

    // With a single route point left, its icons are hidden
    private fun updateRemoveIcon(imageView: ImageView) {
        when (itemCount) {
            1    -> invisible(imageView)
            else -> show(imageView)
        }
    }

    private fun onRemoveClick(holder: RoutePointViewHolder, view: View) {
        // Removal proceeds only while the icon is visible, which is never the case with a single
        // point.
        removeRoutePoint(holder.adapterPosition, view.visibility == View.VISIBLE)
    }

    private fun removeRoutePoint(position: Int, removeEnabled: Boolean) {
        if (position != RecyclerView.NO_POSITION && removeEnabled) {
            val removedItem = getItem(position)
            // notifyDataSetChanged rebinds every row rather than only removing one, so the icon
            // visibility of the remaining rows is refreshed. The editor and the callback are told
            // only after the list has changed.
            items.removeAt(position)
            notifyDataSetChanged()
            routePointsEditor.onRoutePointRemoved(removedItem)
            removeRoutePointCallback.onRemoved()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoutePointViewHolder {
        val holder = RoutePointViewHolder(createRoutePointCell(parent))
        holder.itemView.getContentView().setOnClickListener { onCellClick(holder, it) }
        return holder
    }

    private fun createRoutePointCell(parent: ViewGroup): TripleModuleCellView =
        parent.inflateItemView(R.layout.item_multi_route_point).findTripleModuleCell(R.id.tmMultiRoutePoint).apply {
            setupDefaults()
            setLeftBlock(IconCellBlock(context, R.drawable.ic_close_dark))
            setMainBlock(TextCellView(context).apply {
                setTextLinePolicy(TextLinePolicy(1))
            })
            setRightBlock(IconCellBlock(context, R.drawable.ic_drag))
        }

    private fun onCellClick(holder: RoutePointViewHolder, view: View) {
        dispatchItemClick(holder, view)
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // Swaps the two entries, notifies the move, and then passes the editor the list returned
        // by copyItems().
        Collections.swap(items, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        routePointsEditor.onRoutePointsReordered(copyItems())
        return true
    }

    /**
     * Removal needs at least two points, so the route is never emptied this way.
     */
    override fun isRemovable() = itemCount > 1

    override fun onItemRemove(position: Int) {
        removeAt(position)
    }

    @StabilityInferred(parameters = 0)
    class RoutePointViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ReorderViewHolder {

        /**
         * This is the content view whose background marks the drag state.
         */
        private val cell: View
        val leftIcon: ImageView
        val rightIcon: ImageView
        val textView: TextView

        init {
            // Every view is looked up once per holder, through the same cell id used when the
            // layout was created.
            val cellView = itemView.findTripleModuleCell(R.id.tmMultiRoutePoint)
            cell = cellView.getContentView()
            leftIcon = cellView.asLeftIcon().imageView
            rightIcon = cellView.asRightIconBlock().imageView
            textView = cellView.asMainTextCell().textView
        }

        /**
         * When the drag ends, the normal background is restored.
         */
        override fun onDragEnd() {
            cell.setBackgroundColorRes(R.color.uk_background)
        }

        /**
         * While the row is dragged, it shows a gray background.
         */
        override fun onDragStart() {
            cell.setBackgroundColorRes(R.color.uk_gray_background)
        }
    }
}
