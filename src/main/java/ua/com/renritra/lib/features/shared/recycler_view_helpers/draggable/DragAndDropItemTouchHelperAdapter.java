/*
 * Receives each drag step and the end of a drag.
 */
package ua.com.renritra.lib.features.shared.recycler_view_helpers.draggable;

public interface DragAndDropItemTouchHelperAdapter {

    void onItemMove(int fromPosition, int toPosition);

    void clearDragAndDrop();
}
