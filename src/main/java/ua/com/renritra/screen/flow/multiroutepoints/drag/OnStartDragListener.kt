/*
 * Receives the row whose handle was pressed so a drag can start for it.
 */
package ua.com.renritra.screen.flow.multiroutepoints.drag

import androidx.recyclerview.widget.RecyclerView

interface OnStartDragListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
}
