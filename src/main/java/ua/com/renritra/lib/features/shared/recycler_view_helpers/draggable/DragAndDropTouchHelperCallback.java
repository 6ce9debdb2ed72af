/*
 * Configures ItemTouchHelper for long-press vertical dragging with swiping turned off. Each step
 * of a drag goes to the adapter's onItemMove, and the drop goes to clearDragAndDrop. The
 * constructor takes a RouteAdapter and keeps it only as the interface type.
 */
package ua.com.renritra.lib.features.shared.recycler_view_helpers.draggable;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ItemTouchHelper;
import ua.com.renritra.lib.features.order.RouteAdapter;

public class DragAndDropTouchHelperCallback extends ItemTouchHelper.Callback {

    private final DragAndDropItemTouchHelperAdapter adapter;

    public DragAndDropTouchHelperCallback(RouteAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Swiping is disabled
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag up and down (3), no swipe
        return makeMovementFlags(3, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Called for each slot the dragged item crosses, with the current adapter positions;
        // returning true tells ItemTouchHelper the move was applied, so onItemMove must reorder
        // the data.
        adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // super restores the item view's default state first; clearDragAndDrop then runs once,
        // after the item is released.
        super.clearView(recyclerView, viewHolder);
        adapter.clearDragAndDrop();
    }
}
