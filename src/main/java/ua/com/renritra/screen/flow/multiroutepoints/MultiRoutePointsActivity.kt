/*
 * Lets the rider edit the route points of an order that is being created. Points are reordered by
 * dragging a row and removed through the row's own callbacks. Each edit is written to
 * MultiRoutePointsViewModel first, and the adapter is then refilled or told from the view model's
 * list. The screen closes with RESULT_OK only through the Done button.
 */
package ua.com.renritra.screen.flow.multiroutepoints

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.address.UIAddress
import app.intent.getOrderRequest
import ua.com.renritra.R
import ua.com.renritra.screen.flow.multiroutepoints.drag.ItemTouchHelperViewHolder
import ua.com.renritra.screen.flow.multiroutepoints.drag.OnStartDragListener
import ui.base2.ViewModelActivity

/**
 * Edits the route points of the order being created (ActivityNavigator.openMultiRoutePoints):
 * points are reordered by dragging and removed with their close icon; every change goes through
 * MultiRoutePointsViewModel into the order.
 */
class MultiRoutePointsActivity :
    ViewModelActivity<MultiRoutePointsViewModel>(R.layout.activity_multi_route_points),
    RoutePointsEditor,
    RemoveRoutePointCallback,
    OnStartDragListener {

    /**
     * The activity itself is passed three times, because it implements all three callback
     * interfaces the adapter reports to.
     */
    private val adapter = MultiRoutePointsAdapter(this, this, this)

    private val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        // Allows only vertical drags and no swipe directions, and only while the adapter reports
        // dragging as enabled; a return of 0 blocks any movement of that row.
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
            if (adapter.isDraggingEnabled()) makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) else 0

        // Drags never start on a long press; they begin only when onStartDrag hands a holder to
        // startDrag.
        override fun isLongPressDragEnabled() = false

        // The Boolean from the adapter tells ItemTouchHelper whether the row actually moved to the
        // target's position.
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) =
            adapter.onItemMove(viewHolder.adapterPosition, target.adapterPosition)

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) =
            adapter.onItemDismiss(viewHolder.adapterPosition)

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            // Highlights the holder only when a drag or swipe begins; on the idle state the holder
            // is null and nothing happens.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) (viewHolder as? ItemTouchHelperViewHolder)?.onItemSelected()
        }

        // Called once the interaction ends, so the holder can undo what onItemSelected changed.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            (viewHolder as? ItemTouchHelperViewHolder)?.onItemClear()
        }
    })

    override fun provideViewModelClass() = MultiRoutePointsViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stops setup when the base class is already finishing or hasViewModel() reports false,
        // since every later step uses viewModel.
        if (isFinishing || !hasViewModel()) return
        supportActionBar?.hide()

        // The intent's order is applied only on first creation, so a recreated screen does not
        // overwrite edits made since.
        if (savedInstanceState == null) intent.getOrderRequest()?.let { viewModel.setOrderRequest(it) }

        findViewById<RecyclerView>(R.id.rvMultiRoutePoints).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
            itemTouchHelper.attachToRecyclerView(it)
        }
        // Fills the list from the view model after the adapter is attached, so the first layout
        // already shows the order's points.
        adapter.updateItems(viewModel.getRoutePoints())

        // Back finishes without a result, so the caller receives the default RESULT_CANCELED.
        findViewById<ImageButton>(R.id.ibBack).setOnClickListener { finish() }
        findViewById<Button>(R.id.btDone).setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) = itemTouchHelper.startDrag(viewHolder)

    /**
     * Each edit goes to the view model first, and the adapter is then refilled from the view
     * model's full list so both hold the same order.
     */
    override fun addRoutePoint(routePoint: UIAddress) {
        viewModel.addRoutePoint(routePoint)
        adapter.updateItems(viewModel.getRoutePoints())
    }

    override fun updateRoutePoint(routePoint: UIAddress, position: Int) {
        viewModel.updateRoutePoint(routePoint, position)
        adapter.updateItems(viewModel.getRoutePoints())
    }

    override fun onRoutePointRemoved(removedRoutePoint: UIAddress) = viewModel.removeRoutePoint(removedRoutePoint)

    /**
     * Replaces the view model's whole list with the order the adapter now shows after a drag.
     */
    override fun onOrderChanged(routePoints: List<UIAddress>) = viewModel.replaceRoutePoints(routePoints)

    /**
     * This overload takes no point and only asks the view model to refresh its route points.
     */
    override fun onRoutePointRemoved() = viewModel.refreshRoutePoints()
}
