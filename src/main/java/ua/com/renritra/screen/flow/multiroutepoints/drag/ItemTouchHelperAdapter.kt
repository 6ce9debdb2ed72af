/*
 * Lets a drag helper move or dismiss items and ask whether dragging is allowed.
 */
package ua.com.renritra.screen.flow.multiroutepoints.drag

interface ItemTouchHelperAdapter {

    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean

    fun onItemDismiss(position: Int)

    fun isDraggingEnabled(): Boolean
}
